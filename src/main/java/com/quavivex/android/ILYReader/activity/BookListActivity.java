/*
 * Opens with a section's type, id and name in the intent, then shows that section's books under
 * the name as title, in a list built by BookApi.list.
 */
package com.quavivex.android.ILYReader.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;
import com.quavivex.android.ILYReader.bean.BookInfo;
import com.quavivex.android.ILYReader.http.BookApi;

import java.util.List;

import app.recommend.CommonBookAdapter;

/**
 * The books of one section, under its name.
 */
public class BookListActivity extends AppCompatActivity {

	/**
	 * The extra keys written here are the ones onCreate reads back.
	 */
	public static void start(Context context, int type, int id, String name) {
		Intent intent = new Intent(context, BookListActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("id", id);
		intent.putExtra("name", name);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		setTitle(intent.getStringExtra("name"));
		// Missing extras fall back to type 1 and id 0; type 2 with id 7 requests
		// section/books?type=2&id=7.
		String path = "section/books?type=" + intent.getIntExtra("type", 1) + "&id=" + intent.getIntExtra("id", 0);
		setContentView(BookApi.list(this, new CommonBookAdapter(), path, new TypeToken<List<BookInfo>>() {}.getType()));
	}
}
