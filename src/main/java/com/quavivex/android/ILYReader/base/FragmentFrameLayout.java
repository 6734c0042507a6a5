/*
 * Swaps fragments into this frame by position: setCurrentItem records the position, and once the
 * view is in a window the adapter's fragment for it replaces the frame's content through the
 * adapter's own fragment manager.
 */
package com.quavivex.android.ILYReader.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows one fragment of its frame adapter at a time. The position is -1 until setCurrentItem,
 * and a new frame adapter keeps it.
 */
public class FragmentFrameLayout extends FrameLayout {

	private FrameAdapter frameAdapter;
	private int currentPosition = -1;

	public FragmentFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFrameAdapter(FrameAdapter frameAdapter) {
		this.frameAdapter = frameAdapter;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	/**
	 * The fragment is put in this frame once the frame is in the window, since the fragment
	 * manager finds its container by id there.
	 */
	public void setCurrentItem(int position) {
		currentPosition = position;
		if (ViewCompat.isAttachedToWindow(this)) {
			showCurrentItem();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Attaching before any setCurrentItem finds -1 and shows nothing.
		if (currentPosition != -1) {
			showCurrentItem();
		}
	}

	/**
	 * replace uses this view's id as the container, so the frame must have an id and an adapter;
	 * commitAllowingStateLoss lets the swap run even after state was saved, at the cost that it
	 * may not be restored.
	 */
	private void showCurrentItem() {
		frameAdapter.fragmentManager.beginTransaction()
				.replace(getId(), frameAdapter.getItem(currentPosition))
				.commitAllowingStateLoss();
	}

	public static abstract class FrameAdapter {
		private FragmentManager fragmentManager;

		public FrameAdapter(FragmentManager fragmentManager) {
			this.fragmentManager = fragmentManager;
		}

		public abstract Fragment getItem(int position);
	}
}
