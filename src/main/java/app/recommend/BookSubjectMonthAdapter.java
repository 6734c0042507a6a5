/*
 * Fills the rows for monthly book subjects. Each row shows the subject name, the book count with a
 * "本" suffix, the memo, the end date followed by "到期", and the subject picture loaded through
 * ImageLoader.
 */
package app.recommend;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.image.imageloader.ImageLoader;
import com.quavivex.android.ILYReader.bean.BookSubjectMonth;
import com.quavivex.android.yuehu.R;

import adapter.QuickAdapter;
import adapter.QuickViewHolder;

public class BookSubjectMonthAdapter extends QuickAdapter<BookSubjectMonth> {

	public BookSubjectMonthAdapter() {
		// The row layout is fixed here, and the data argument is passed as null, so the base class
		// holds the list.
		super(R.layout.itemlayout_chaozhi_baoyue_subscribe, null);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Holder creation always goes through createDefaultViewHolder, whatever the view type.
		return createDefaultViewHolder(parent, viewType);
	}

	@Override
	public QuickViewHolder createDefaultViewHolder(ViewGroup parent, int viewType) {
		return super.createDefaultViewHolder(parent, viewType);
	}

	@Override
	protected void convert(QuickViewHolder helper, BookSubjectMonth item) {
		helper.setText(R.id.tv_name, item.subjectName);
		// The count is joined to the suffix, so a bookNum of 12 shows as "12本".
		helper.setText(R.id.tv_nums, item.bookNum + "本");
		helper.setText(R.id.tv_remark, item.memo);
		helper.setText(R.id.tv_data, item.endDate + "到期");
		ImageLoader.getInstance().displayImage(context, item.subjectPic, (ImageView) helper.getView(R.id.iv_pic));
	}
}
