/*
 * Stand-in for the request library's parameter holder: each key keeps its list of values.
 */
package com.android.http.okhttp.okhttputils.model;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class HttpParams {

	public ConcurrentHashMap<String, List<String>> urlParamsMap = new ConcurrentHashMap<>();

	/**
	 * Replaces the key's values with this one.
	 */
	public void put(String key, String value) {
		List<String> values = new ArrayList<>();
		values.add(value);
		urlParamsMap.put(key, values);
	}
}
