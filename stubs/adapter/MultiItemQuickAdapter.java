/*
 * Stand-in for the RecyclerView adapter library: each item's type picks the layout registered
 * with addItemType.
 */
package adapter;

import android.util.SparseIntArray;

import java.util.List;

public abstract class MultiItemQuickAdapter<T extends MultiItemEntity> extends QuickAdapter<T> {

	private SparseIntArray layouts = new SparseIntArray();

	public MultiItemQuickAdapter(List<T> data) {
		super(0, data);
	}

	protected void addItemType(int type, int layoutResId) {
		layouts.put(type, layoutResId);
	}

	@Override
	public int getItemViewType(int position) {
		return data.get(position).getItemType();
	}

	@Override
	protected int getLayoutId(int viewType) {
		// An unregistered type yields layout 0 in this stub, whereas the library's adapter returns
		// a not-found marker instead.
		return layouts.get(viewType);
	}
}
