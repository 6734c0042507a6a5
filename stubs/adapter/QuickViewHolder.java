/*
 * Stand-in for the RecyclerView adapter library that the app.recommend adapters extend: a holder
 * that looks its views up by id once and binds them.
 */
package adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

public class QuickViewHolder extends RecyclerView.ViewHolder {

	private SparseArray<View> views = new SparseArray<>();

	public QuickViewHolder(View itemView) {
		super(itemView);
	}

	public View getView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = itemView.findViewById(viewId);
			views.put(viewId, view);
		}
		return view;
	}

	public QuickViewHolder setText(int viewId, CharSequence text) {
		((TextView) getView(viewId)).setText(text);
		return this;
	}

	public QuickViewHolder setTextColor(int viewId, int color) {
		((TextView) getView(viewId)).setTextColor(color);
		return this;
	}

	/**
	 * false hides the view with GONE.
	 */
	public QuickViewHolder setVisible(int viewId, boolean visible) {
		getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	public QuickViewHolder setRating(int viewId, float rating) {
		((RatingBar) getView(viewId)).setRating(rating);
		return this;
	}

	public QuickViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
		getView(viewId).setOnClickListener(listener);
		return this;
	}
}
