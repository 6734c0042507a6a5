/*
 * Sends GETs through HttpRequests to baseUrl plus a path, parses a successful body with Gson into
 * the given type and hands it to a Listener; list wraps that in a RecyclerView returned at once
 * and filled later.
 */
package com.quavivex.android.ILYReader.http;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.List;

import adapter.QuickAdapter;
import app.http.HttpRequests;
import app.http.ResponseCallback;
import okhttp3.Request;
import util.LogUtil;

/**
 * Requests to the book service through HttpRequests; the JSON answer is mapped onto the beans.
 */
public class BookApi {

	/**
	 * Base address of the book service: this machine, unless the system property book.service
	 * names another.
	 */
	public static String baseUrl = System.getProperty("book.service", "http://127.0.0.1:8866/");

	public interface Listener<T> {
		void onData(T data);
	}

	public static <T> void get(final String path, final Type type, final Listener<T> listener) {
		// The path is appended without a separator, so baseUrl must end with a slash and paths
		// must not start with one.
		HttpRequests.get(baseUrl + path, null, new ResponseCallback() {
			@Override
			public void onSuccess(String content) {
				try {
					// The tests show onSuccess also gets bodies of error statuses, so an error
					// page reaches Gson too; only JsonSyntaxException is caught and logged, and
					// the listener is then never called.
					listener.onData(new Gson().<T>fromJson(content, type));
				} catch (JsonSyntaxException e) {
					LogUtil.d("BookApi", path + ": " + e);
				}
			}

			@Override
			public void onFailure(Request request, Exception e) {
				LogUtil.d("BookApi", path + ": " + e);
			}
		});
	}

	/**
	 * A list that shows, with the adapter, the items that the path answers.
	 */
	public static <T> RecyclerView list(Context context, final QuickAdapter<T> adapter, String path, Type type) {
		RecyclerView list = new RecyclerView(context);
		list.setLayoutManager(new LinearLayoutManager(context));
		list.setAdapter(adapter);
		get(path, type, new Listener<List<T>>() {
			@Override
			public void onData(List<T> data) {
				adapter.setNewData(data);
			}
		});
		return list;
	}
}
