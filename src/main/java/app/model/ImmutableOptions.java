/*
 * Holds request options copied once from a Builder and implements RequestOptions; the built object
 * has no setters, so changing values means building a new one. The Builder only sets url, body,
 * cacheable, secure and debug. Every other field keeps its initial value, for example timeout 0,
 * method null, headers null and async false. Several getters return fixed values instead of stored
 * fields.
 */
package app.model;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.data.SortOrder;

public class ImmutableOptions implements RequestOptions {

    private long timeout;
    private long retryDelay;
    private String url;
    private String method;
    private String body;
    private Map<String, String> headers;
    private boolean cacheable;
    private boolean secure;
    private boolean debug;
    private boolean enabledFlag;
    private boolean activeFlag;
    private String tag;
    private String referrer;
    private String cookie;
    private boolean async;
    private int priority;
    private String userAgent;

    /**
     * Copies each builder field one to one, taking the body from the builder's content field. The
     * headers map reference is assigned directly, so it is shared rather than copied.
     */
    private ImmutableOptions(Builder builder) {
        this.timeout = builder.timeout;
        this.retryDelay = builder.retryDelay;
        this.url = builder.url;
        this.method = builder.method;
        this.body = builder.content;
        this.headers = builder.headers;
        this.cacheable = builder.cacheable;
        this.secure = builder.secure;
        this.debug = builder.debug;
        this.enabledFlag = builder.enabledFlag;
        this.activeFlag = builder.activeFlag;
        this.tag = builder.tag;
        this.referrer = builder.referrer;
        this.cookie = builder.cookie;
        this.async = builder.async;
        this.priority = builder.priority;
        this.userAgent = builder.userAgent;
    }

    @Override
    public long getTimeout() {
        return timeout;
    }

    @Override
    public long getRetryDelay() {
        return retryDelay;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public Map<String, String> headers() {
        return headers;
    }

    @Override
    public boolean isCacheable() {
        return cacheable;
    }

    @Override
    public boolean isSecure() {
        return secure;
    }

    @Override
    public boolean isDebug() {
        return debug;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public boolean isAsync() {
        return async;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }

    /**
     * From here on, isRetry always answers false, getSortOrder, getTags and getExtras answer null,
     * and getCode answers 0, whatever the builder held.
     */
    @Override
    public boolean isRetry() {
        return false;
    }

    @Override
    public String getReferer() {
        return null;
    }

    @Override
    public String getCookie() {
        return cookie;
    }

    @Override
    public SortOrder getSortOrder() {
        return null;
    }

    @Override
    public List<String> getTags() {
        return null;
    }

    @Override
    public JSONObject getExtras() {
        return null;
    }

    @Override
    public int getCode() {
        return 0;
    }

    public static class Builder {
        private long timeout;
        private long retryDelay;
        private String url;
        private String method;
        private String content;
        private Map<String, String> headers;
        /**
         * Defaults when no setter is called: cacheable, secure, enabledFlag and activeFlag start
         * true, and debug starts false.
         */
        private boolean cacheable = true;
        private boolean secure = true;
        private boolean debug = false;
        private boolean enabledFlag = true;
        private boolean activeFlag = true;
        private String tag;
        private String referrer;
        private String cookie;
        private boolean async;
        private int priority;
        private String userAgent;

        /**
         * Nothing is required before build(). An untouched Builder yields options whose url and
         * body are null.
         */
        public Builder() {

        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setCacheable(boolean cacheable) {
            this.cacheable = cacheable;
            return this;
        }

        public Builder setSecure(boolean secure) {
            this.secure = secure;
            return this;
        }

        public Builder setBody(String body) {
            this.content = body;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Each call creates a new ImmutableOptions, so one Builder can produce several snapshots,
         * and later setter calls leave earlier results unchanged.
         */
        public ImmutableOptions build() {
            return new ImmutableOptions(this);
        }
    }
}
