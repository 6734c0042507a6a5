package app.http;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Static entry points; every call goes through the shared HttpClient and reports back on the main
 * thread.
 */
public class HttpRequests {

    /**
     * 发起GET请求
     * API URL必须中包含所有参数
     * @param url API URL
     * @param headers 请求头
     * @param callback 监听器
     */
    public static void get(String url, HashMap<String, String> headers, ResponseCallback callback) {
        // No query map is passed, so url must already carry every parameter.
        getWithParams(url, null, headers, callback);
    }

    /**
     * 发起POST请求
     * 参数通过表单传递
     * @param url API URL
     * @param params 请求参数
     * @param callback 监听器
     */
    public static void post(String url, HashMap<String, String> params, ResponseCallback callback) {
        // Sends no extra headers; params go as a form body, which is empty when params is null.
        postWithParams(url, null,params, callback);
    }

    public static void put(String url, HashMap<String, String> params, ResponseCallback callback) {
        // Same as post: no extra headers, params as a form body.
        putWithParams(url, null,params, callback);
    }

    public static void delete(String url, HashMap<String, String> params, ResponseCallback callback) {
        // No extra headers; params travel as a form body, not in the query.
        deleteWithParams(url, null,params, callback);
    }

    /**
     * 发起POST请求
     * API URL中不包含参数
     * 参数通过Json方式传递
     * @param url API URL
     * @param json Json
     * @param callback 监听器
     */
    public static void postWithJson(String url, JSONObject json, ResponseCallback callback) {
        postWithBody(url, null, json, callback);
    }

    /**
     * 发起PUT请求
     * API URL中不包含参数
     * 参数通过Json方式传递
     * @param url API URL
     * @param json Json
     * @param callback 监听器
     */
    public static void putWithJson(String url, JSONObject json, ResponseCallback callback) {
        putWithBody(url, null, json, callback);
    }

    /**
     * 发起GET请求
     * API URL中不包含参数
     * 参数通过Query传递
     * @param url API URL
     * @param params Query
     * @param callback 监听器
     */
    public static void getWithParams(String url, HashMap<String, String> params, HashMap<String, String> headers, ResponseCallback callback) {
        // Null or empty params leave url as it is.
        HttpClient.getInstance().get(url, headers, params, callback);
    }

    /**
     * 发起POST请求
     * URL中不包含参数
     * 参数通过表单传递
     * @param url URL
     * @param headers headers
     * @param params 表单参数
     * @param callback 监听器
     */
    public static void postWithParams(String url, HashMap<String, String> headers, HashMap<String, String> params, ResponseCallback callback) {
        HttpClient.getInstance().post(url, headers, params, callback);
    }

    /**
     * 发起PUT请求
     */
    public static void putWithParams(String url, HashMap<String, String> headers, HashMap<String, String> params, ResponseCallback callback) {
        HttpClient.getInstance().put(url, headers, params, callback);
    }

    /**
     * 发起Delete请求
     */
    public static void deleteWithParams(String url, HashMap<String, String> headers, HashMap<String, String> params, ResponseCallback callback) {
        HttpClient.getInstance().delete(url, headers, params, callback);
    }

    /**
     * 发起POST请求
     * URL中不包含参数
     * 参数通过Json方式传递
     */
    public static void postWithBody(String url, HashMap<String, String> headers, JSONObject json, ResponseCallback callback) {
        // A null json is sent as "{}", so the body is never empty.
        String content = (json != null) ? json.toString() : "{}";
        HttpClient.getInstance().postJson(url, headers, content, callback);
    }

    /**
     * 发起PUT请求
     * URL中不包含参数
     * 参数通过Json方式传递
     */
    public static void putWithBody(String url, HashMap<String, String> headers, JSONObject json, ResponseCallback callback) {
        // A null json is sent as "{}", so the body is never empty.
        String content = (json != null) ? json.toString() : "{}";
        HttpClient.getInstance().putJson(url, headers, content, callback);
    }

    /**
     * 上传文件
     */
    public static void postMultipart(String url, HashMap<String, String> headers, HashMap<String, String> params, HashMap<String, File> files, ResponseCallback callback) {
        // With a null or empty files map this falls back to a plain form POST.
        HttpClient.getInstance().postMultipart(url, headers, params, files, callback);
    }
}
