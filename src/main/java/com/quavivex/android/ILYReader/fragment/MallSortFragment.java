/*
 * A three-column category grid: BookApi.list makes the list and starts its request, then the
 * layout manager becomes a grid whose headers span a full row.
 */
package com.quavivex.android.ILYReader.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.quavivex.android.ILYReader.R;
import com.quavivex.android.ILYReader.bean.MallSortSection;
import com.quavivex.android.ILYReader.http.BookApi;

import java.util.List;

import adapter.SectionQuickAdapter;
import app.recommend.MallSortAdapter;

/**
 * The categories, three a row under their headers.
 */
public class MallSortFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final MallSortAdapter adapter = new MallSortAdapter(R.layout.itemlayout_sort_head, R.layout.itemlayout_sort_item);
		RecyclerView list = BookApi.list(getContext(), adapter, "sorts", new TypeToken<List<MallSortSection>>() {}.getType());
		// Replaces the linear manager that BookApi.list set, before the list is returned and laid
		// out.
		GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
		manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// A header takes all 3 spans and a category 1, so a header and then four
				// categories give a header row, a row of three, and one cell alone.
				return adapter.getItemViewType(position) == SectionQuickAdapter.SECTION_HEADER_VIEW ? 3 : 1;
			}
		});
		list.setLayoutManager(manager);
		return list;
	}
}
