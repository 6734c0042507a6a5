/*
 * Stacks a ViewPager of GridViews over a row of page dots. setGridAdapter wraps a GridPagerAdapter
 * so each page becomes a grid of that page's slice, and every page change, new adapter or new
 * drawables rebuilds the dots, so the two setters may come in either order.
 */
package com.quavivex.android.ILYReader.widget.gridviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A pager of grids with a row of dots below it, one a page, the current page's focused.
 */
public class MyGridViewPager extends LinearLayout {

	private ViewPager pager;
	private LinearLayout indicatorLayout;
	private int[] indicators;

	public MyGridViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		pager = new ViewPager(context) {
			/**
			 * As tall as its tallest page; the first pass makes the pages.
			 */
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				int height = 0;
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					// A MeasureSpec keeps its mode in the top two bits, so the largest size it can
					// carry is 30 bits wide; Integer.MAX_VALUE >> 2 fits, giving the child an
					// effectively unbounded height.
					child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
					height = Math.max(height, child.getMeasuredHeight());
				}
				// Measuring again with the tallest page's height as EXACTLY fixes the pager's
				// height; with no pages it is 0.
				super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			}
		};
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateIndicators();
			}
		});
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		indicatorLayout = new LinearLayout(context);
		indicatorLayout.setGravity(Gravity.CENTER);
		addView(indicatorLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public <T> MyGridViewPager setGridAdapter(final GridPagerAdapter<T> gridAdapter) {
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return gridAdapter.getPageCount();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the grid itself as the page key, so key and view compare
				// by identity.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, final int page) {
				GridView grid = new GridView(getContext());
				grid.setNumColumns(gridAdapter.getColumns());
				grid.setAdapter(gridAdapter.getPageAdapter(gridAdapter.getPageData(page), page));
				grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						gridAdapter.onItemClick(parent, view, position, id, page);
					}
				});
				container.addView(grid);
				return grid;
			}

			@Override
			public void destroyItem(ViewGroup container, int page, Object object) {
				// Pages scrolled out are removed and rebuilt by instantiateItem when they come
				// back.
				container.removeView((View) object);
			}
		});
		updateIndicators();
		return this;
	}

	/**
	 * The drawables of a dot: normal, then focused.
	 */
	public void setIndicators(int[] indicators) {
		this.indicators = indicators;
		updateIndicators();
	}

	private void updateIndicators() {
		indicatorLayout.removeAllViews();
		// Nothing is drawn until both the drawables and an adapter are set.
		if (indicators == null || pager.getAdapter() == null) {
			return;
		}
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			ImageView dot = new ImageView(getContext());
			// Needs at least two drawables; with 3 pages and page 1 current the dots are normal,
			// focused, normal.
			dot.setImageResource(indicators[i == pager.getCurrentItem() ? 1 : 0]);
			indicatorLayout.addView(dot);
		}
	}
}
