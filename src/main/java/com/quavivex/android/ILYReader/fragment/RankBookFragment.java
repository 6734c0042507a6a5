/*
 * A fragment listing the books of one rank tab, fetched by BookApi with the rank and tab stored in
 * its arguments.
 */
package com.quavivex.android.ILYReader.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.quavivex.android.ILYReader.bean.BookInfo;
import com.quavivex.android.ILYReader.http.BookApi;

import java.util.List;

import app.recommend.CommonBookAdapter;

/**
 * The books of one tab of a rank.
 */
public class RankBookFragment extends Fragment {

	/**
	 * Arguments survive fragment recreation, which is why rank and tab go in a bundle and not in
	 * fields.
	 */
	public static RankBookFragment newInstance(String rank, int tab) {
		Bundle args = new Bundle();
		args.putString("rank", rank);
		args.putInt("tab", tab);
		RankBookFragment fragment = new RankBookFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Needs the arguments newInstance sets; rank "1" and tab 0 give rank/books?rank=1&tab=0.
		String path = "rank/books?rank=" + getArguments().getString("rank") + "&tab=" + getArguments().getInt("tab");
		return BookApi.list(getContext(), new CommonBookAdapter(), path, new TypeToken<List<BookInfo>>() {}.getType());
	}
}
