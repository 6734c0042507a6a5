/*
 * Its whole view is one BookApi list: the answer to the ranks path, parsed as rank beans, fills a
 * RankDetailAdapter.
 */
package com.quavivex.android.ILYReader.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.quavivex.android.ILYReader.bean.RankInfoBean;
import com.quavivex.android.ILYReader.http.BookApi;

import java.util.List;

import app.recommend.RankDetailAdapter;

/**
 * Every rank with its first books.
 */
public class MallRankFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The list appears empty at once and fills only if the request succeeds and parses.
		return BookApi.list(getContext(), new RankDetailAdapter(), "ranks", new TypeToken<List<RankInfoBean>>() {}.getType());
	}
}
