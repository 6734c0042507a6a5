/*
 * Stand-in for the RecyclerView adapter library that the app.recommend adapters extend: one
 * layout a row, each row bound by convert; a screen hands the adapter its list with setNewData.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class QuickAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	protected Context context;
	protected int layoutResId;
	protected List<T> data;

	/**
	 * A null list means the adapter starts empty.
	 */
	public QuickAdapter(int layoutResId, List<T> data) {
		this.layoutResId = layoutResId;
		this.data = data == null ? new ArrayList<T>() : data;
	}

	public void setNewData(List<T> data) {
		this.data = data == null ? new ArrayList<T>() : data;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// Counts only data rows, whereas the library's adapter also counts its header, footer,
		// empty and load-more views.
		return data.size();
	}

	protected int getLayoutId(int viewType) {
		return layoutResId;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createDefaultViewHolder(parent, viewType);
	}

	public QuickViewHolder createDefaultViewHolder(ViewGroup parent, int viewType) {
		context = parent.getContext();
		return new QuickViewHolder(LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		convert((QuickViewHolder) holder, data.get(position));
	}

	protected abstract void convert(QuickViewHolder helper, T item);
}
