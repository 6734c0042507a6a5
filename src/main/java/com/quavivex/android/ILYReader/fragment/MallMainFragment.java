/*
 * Its view is a BookApi list of the recommend sections for the channel taken from the arguments,
 * each section laid out by MainRecommendAdapter.
 */
package com.quavivex.android.ILYReader.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.quavivex.android.ILYReader.bean.MainRecommendInfo;
import com.quavivex.android.ILYReader.http.BookApi;

import java.util.List;

import app.recommend.MainRecommendAdapter;

/**
 * The recommend sections of a channel: the home page is channel 1.
 */
public class MallMainFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// No arguments give channel 1, but arguments without a channel key give getInt's 0, so the
		// path becomes recommend?channel=0.
		int channel = getArguments() == null ? 1 : getArguments().getInt("channel");
		return BookApi.list(getContext(), new MainRecommendAdapter(), "recommend?channel=" + channel,
				new TypeToken<List<MainRecommendInfo>>() {}.getType());
	}
}
