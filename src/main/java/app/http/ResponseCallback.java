package app.http;

import okhttp3.Request;

/**
 * HTTP响应监听器
 */
public abstract class ResponseCallback {
    /**
     * Send attempts made for the callback's latest request; onFailure fires once the third attempt
     * fails.
     */
    public int retryCount;

    /**
     * Runs on the main thread with the raw body, whatever the status code.
     */
    public abstract void onSuccess(String content);
    public abstract void onFailure(Request request, Exception e);
}
