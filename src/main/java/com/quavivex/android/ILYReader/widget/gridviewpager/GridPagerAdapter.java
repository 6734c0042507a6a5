/*
 * Splits one list into pages of rows times columns items, each page's slice filling one grid.
 */
package com.quavivex.android.ILYReader.widget.gridviewpager;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Pages the data rows x columns a page; each page is a grid filled by getPageAdapter.
 */
public abstract class GridPagerAdapter<T> {

	private List<T> data;
	private int rows;
	private int columns;

	public GridPagerAdapter(List<T> data, int rows, int columns) {
		this.data = data;
		this.rows = rows;
		this.columns = columns;
	}

	public int getColumns() {
		return columns;
	}

	public int getPageCount() {
		int pageSize = rows * columns;
		// Rounds up: 10 items at 2 rows by 4 columns give (10 + 7) / 8 = 2 pages; empty data gives
		// 0, and rows and columns must both be above zero.
		return (data.size() + pageSize - 1) / pageSize;
	}

	public List<T> getPageData(int page) {
		int pageSize = rows * columns;
		// Page 1 in that example is subList(8, 10), a view backed by data, not a copy.
		return data.subList(page * pageSize, Math.min(data.size(), (page + 1) * pageSize));
	}

	public abstract BaseAdapter getPageAdapter(List<T> pageData, int page);

	/**
	 * position is the cell's place on the page currentPagePosition.
	 */
	public abstract void onItemClick(AdapterView parent, View view, int position, long id, int currentPagePosition);
}
