/*
 * Wraps one shared OkHttpClient in a lazily created singleton and turns a URL, a header map and a
 * parameter map into GET, form POST, multipart, JSON POST, PUT and DELETE requests. Each request
 * method builds a body and hands it to execute. execute assembles the Request, resets the
 * callback's attempt counter and calls enqueue. enqueue resends a failed call until three attempts
 * have been made, then reports the last IOException. Responses are read on OkHttp's thread, and
 * both outcomes are posted to the main looper, so ResponseCallback methods run on the UI thread.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClient {

    private final static int METHOD_GET = 1;
    private final static int METHOD_POST = 2;
    private final static int METHOD_PUT = 3;
    private final static int METHOD_PUT_CODE = 3;
    private final static int METHOD_DELETE = 4;
    /**
     * Shared by every request, so OkHttp's connection pool and dispatcher threads are reused
     * across calls.
     */
    private OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so success and failure callbacks run where callers can touch views
     * directly.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Initialization-on-demand holder: INSTANCE is created the first time getInstance touches
     * Holder, and JVM class loading makes that creation happen once without explicit locking.
     */
    private static final class Holder {
        private static final HttpClient INSTANCE = new HttpClient();
    }

    protected static HttpClient getInstance() {
        return Holder.INSTANCE;
    }


    /**
     * Private, so getInstance is the only way to obtain a client.
     */
    private HttpClient() {
    }

    // GET请求参数通过Query传递
    protected void get(String url, HashMap<String, String> headers, HashMap<String, String> params, ResponseCallback callback) {
        // Null or empty params leave url untouched. For example, url "a?x=1" with {y:2} becomes
        // "a?x=1&y=2": the '&' appended after the last pair is removed by deleteCharAt.
        if (params != null && !params.isEmpty()) {
            StringBuilder sb = new StringBuilder(url);
            if (!url.contains("?")) {
                sb.append("?");
            } else {
                sb.append("&");
            }
            // Pairs follow HashMap iteration order, which is not the order the entries were
            // inserted.
            for (String key : params.keySet()) {
                sb.append(key).append("=").append(params.get(key)).append("&");
            }
            sb.deleteCharAt(sb.length() - 1);
            url = sb.toString();
        }
        execute(url, headers, null, callback, METHOD_GET);
    }

    // POST请求参数通过表单传递
    protected void post(String url, HashMap<String, String> headers, HashMap<String, String> params, ResponseCallback callback) {
        // An empty FormBody is still sent when params is null, because OkHttp's post needs a
        // non-null body.
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        if (params != null) {
            for (String key : params.keySet()) {
                bodyBuilder.add(key, params.get(key));
            }
        }
        execute(url, headers, bodyBuilder.build(), callback, METHOD_POST);
    }

    // POST请求上传文件，没有文件时按表单提交
    protected void postMultipart(String url, HashMap<String, String> headers, HashMap<String, String> params, HashMap<String, File> files, ResponseCallback callback) {
        // Without files this becomes an ordinary url-encoded form POST rather than a multipart
        // one.
        if (files == null || files.size() <= 0) {
            post(url, headers, params, callback);
            return;
        }
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);
        if (params != null) {
            for (String key : params.keySet()) {
                bodyBuilder.addFormDataPart(key, params.get(key));
            }
        }
        for (String key : files.keySet()) {
            File file = files.get(key);
            // Every file part is labeled image/jpg whatever its real type. The part name is the
            // map key and the filename is File.getName().
            RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
            bodyBuilder.addFormDataPart(key, file.getName(), body);
        }
        execute(url, headers, bodyBuilder.build(), callback, METHOD_POST);
    }

    // POST请求参数通过JSON请求传递
    protected void postJson(String url, HashMap<String, String> headers, String json, ResponseCallback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        execute(url, headers, body, callback, METHOD_POST);
    }

    // PUT请求参数通过表单传递
    protected void put(String url, HashMap<String, String> headers, HashMap<String, String> params, ResponseCallback callback) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        if (params != null) {
            for (String key : params.keySet()) {
                bodyBuilder.add(key, params.get(key));
            }
        }
        execute(url, headers, bodyBuilder.build(), callback, METHOD_PUT);
    }


    // PUT请求参数通过JSON请求传递
    protected void putJson(String url, HashMap<String, String> headers, String json, ResponseCallback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        execute(url, headers, body, callback, METHOD_PUT);
    }

    // DELETE请求
    protected void delete(String url, HashMap<String, String> headers, HashMap<String, String> params, ResponseCallback callback) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        if (params != null) {
            for (String key : params.keySet()) {
                bodyBuilder.add(key, params.get(key));
            }
        }
        execute(url, headers, bodyBuilder.build(), callback, METHOD_DELETE);
    }

    /**
     * method selects the request method. For GET the body is ignored, and any value other than the
     * four constants leaves the builder's default method.
     */
    private void execute(String url, HashMap<String, String> headers, RequestBody body, ResponseCallback callback, int method) {
        Request.Builder builder = new Request.Builder().url(url);
        if (method == HttpClient.METHOD_GET) {
            builder.get();
        } else if (method == HttpClient.METHOD_POST) {
            builder.post(body);
        } else if (method == HttpClient.METHOD_PUT) {
            builder.put(body);
        } else if (method == HttpClient.METHOD_DELETE) {
            builder.delete(body);
        }
        // builder.headers replaces the builder's whole header set. A null or empty map adds none
        // of the caller's headers.
        if (headers != null && !headers.isEmpty()) {
            Headers.Builder headersBuilder = new Headers.Builder();
            for (String key : headers.keySet()) {
                headersBuilder.add(key, headers.get(key));
            }
            builder.headers(headersBuilder.build());
        }
        Request request = builder.build();
        // Reset before the first send, so a callback reused for a new request gets a fresh three
        // attempts. enqueue increments the counter before each send.
        callback.retryCount = 0;
        enqueue(request, callback);
    }

    private void enqueue(final Request request, final ResponseCallback callback) {
        // Counted before sending. The first send makes it 1, so failures at counts 1 and 2 are
        // resent, and the failure at count 3 is reported.
        callback.retryCount++;
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (callback.retryCount < 3) {
                    // Resent immediately, with no delay, using the same Request object.
                    enqueue(request, callback);
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(request, e);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the OkHttp thread, because network reads are not
                // allowed on the main thread. A body cut short fails like the call itself.
                final String content;
                try {
                    content = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                // Any HTTP status reaches onSuccess, including 4xx and 5xx; only the raw body text
                // is passed on.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(content);
                    }
                });
            }
        });
    }
}
