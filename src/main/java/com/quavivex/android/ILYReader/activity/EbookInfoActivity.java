/*
 * Shows one book as a single row: the list is on screen at once but empty, and the book fetched by
 * id fills it when the answer arrives.
 */
package com.quavivex.android.ILYReader.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quavivex.android.ILYReader.bean.BookInfo;
import com.quavivex.android.ILYReader.http.BookApi;

import java.util.Collections;

import app.recommend.CommonBookAdapter;

/**
 * One book: its name, author, introduction and cover.
 */
public class EbookInfoActivity extends AppCompatActivity {

	public static void start(Context context, int bookId) {
		Intent intent = new Intent(context, EbookInfoActivity.class);
		intent.putExtra("bookId", bookId);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RecyclerView view = new RecyclerView(this);
		view.setLayoutManager(new LinearLayoutManager(this));
		final CommonBookAdapter adapter = new CommonBookAdapter();
		view.setAdapter(adapter);
		setContentView(view);
		// A missing bookId requests book?id=0; a failed or unparseable answer is only logged by
		// BookApi, so the list then stays empty.
		BookApi.get("book?id=" + getIntent().getIntExtra("bookId", 0), BookInfo.class, new BookApi.Listener<BookInfo>() {
			@Override
			public void onData(BookInfo book) {
				// The adapter takes lists, so the one book is wrapped in an immutable one-element
				// list.
				adapter.setNewData(Collections.singletonList(book));
			}
		});
	}
}
