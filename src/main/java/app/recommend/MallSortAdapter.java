/*
 * Binds a sectioned category list. Header rows show the section's header text, and item rows show
 * the SortBean's name, hidden when the bean is flagged empty. The caller chooses both layouts.
 */
package app.recommend;

import com.quavivex.android.ILYReader.bean.MallSortSection;
import com.quavivex.android.ILYReader.bean.SortBean;
import com.quavivex.android.yuehu.R;

import adapter.QuickViewHolder;
import adapter.SectionQuickAdapter;

/**
 * @Description: 分类列表适配器
 */

public class MallSortAdapter extends SectionQuickAdapter<MallSortSection> {

	public MallSortAdapter(int sectionHeadResId, int sectionItemResId) {
		super(sectionHeadResId, sectionItemResId, null);
	}

	@Override
	protected void convertHead(QuickViewHolder helper, MallSortSection item) {
		helper.setText(R.id.tv_sort_head, item.header);
	}

	@Override
	protected void convertItem(QuickViewHolder helper, MallSortSection item) {
		SortBean sortBean = item.t;
		// Visibility is set in both branches, so a reused row never keeps the previous row's
		// state. The name text is still set while it is hidden.
		if (sortBean.isempty) {
			helper.setVisible(R.id.tv_sort_name, false);
		} else {
			helper.setVisible(R.id.tv_sort_name, true);
		}
		helper.setText(R.id.tv_sort_name, sortBean.name);
	}
}
