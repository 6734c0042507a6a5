/*
 * Generic base with one hook, a no-op here, that subclasses override to act first.
 */
package com.quavivex.android.ILYReader.callback;

import com.android.http.okhttp.okhttputils.request.BaseRequest;

/**
 * Base of the app's request callbacks; onBefore runs before the request is sent.
 */
public abstract class HttpCallback<T> {

	public void onBefore(BaseRequest request) {
	}
}
