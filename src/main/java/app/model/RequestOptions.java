/*
 * Read-only description of a request: its target URL, method, body and headers, plus timing,
 * caching, security, debug and priority settings, and descriptive extras such as tags and code.
 */
package app.model;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.data.SortOrder;

public interface RequestOptions {
    long getTimeout();
    long getRetryDelay();
    String getUrl();
    String getMethod();
    String getBody();
    Map<String, String> headers();
    boolean isCacheable();
    boolean isSecure();
    boolean isDebug();
    String getTag();
    boolean isAsync();
    int getPriority();
    String getUserAgent();
    boolean isRetry();
    String getReferer();
    String getCookie();
    SortOrder getSortOrder();
    List<String> getTags();
    JSONObject getExtras();
    int getCode();
}
