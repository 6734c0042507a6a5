/*
 * Stand-in for the request library's request: it holds the parameters that go out with it.
 */
package com.android.http.okhttp.okhttputils.request;

import com.android.http.okhttp.okhttputils.model.HttpParams;

public class BaseRequest {

	private final HttpParams params = new HttpParams();

	public HttpParams getParams() {
		return params;
	}
}
