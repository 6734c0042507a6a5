/*
 * Stand-in for the RecyclerView adapter library: headers and items, each with its own layout.
 */
package adapter;

import java.util.List;

public abstract class SectionQuickAdapter<T extends SectionEntity> extends QuickAdapter<T> {

	public static final int SECTION_HEADER_VIEW = 1;
	private int sectionHeadResId;

	public SectionQuickAdapter(int sectionHeadResId, int sectionItemResId, List<T> data) {
		super(sectionItemResId, data);
		this.sectionHeadResId = sectionHeadResId;
	}

	@Override
	public int getItemViewType(int position) {
		return data.get(position).isHeader ? SECTION_HEADER_VIEW : 0;
	}

	@Override
	protected int getLayoutId(int viewType) {
		return viewType == SECTION_HEADER_VIEW ? sectionHeadResId : layoutResId;
	}

	@Override
	protected void convert(QuickViewHolder helper, T item) {
		if (item.isHeader) {
			convertHead(helper, item);
		} else {
			convertItem(helper, item);
		}
	}

	protected abstract void convertHead(QuickViewHolder helper, T item);

	protected abstract void convertItem(QuickViewHolder helper, T item);
}
