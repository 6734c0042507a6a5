/*
 * Binds each rank to a card with the rank's name and up to five books. The first book gets a full
 * entry with cover, introduction, star rating and reader count; books two to five show only name
 * and introduction; books past the fifth are not shown. Tapping any shown book opens
 * EbookInfoActivity with its id.
 */
package app.recommend;

import android.view.View;
import android.widget.ImageView;

import com.android.image.imageloader.ImageLoader;
import com.quavivex.android.ILYReader.activity.EbookInfoActivity;
import com.quavivex.android.ILYReader.bean.BookInfo;
import com.quavivex.android.ILYReader.bean.RankInfoBean;
import com.quavivex.android.yuehu.R;

import adapter.QuickAdapter;
import adapter.QuickViewHolder;

public class RankDetailAdapter extends QuickAdapter<RankInfoBean> {

	public RankDetailAdapter() {
		super(R.layout.itemlayout_rank_detail, null);
	}

	@Override
	protected void convert(QuickViewHolder helper, RankInfoBean item) {
		helper.setText(R.id.tv_rank_name, item.rankName);
		// Every book row is hidden first and shown again for each book the rank has, so a reused
		// row keeps none of an earlier rank's books.
		for (int id : new int[]{R.id.ll_rank_book1, R.id.rl_rank_book2, R.id.rl_rank_book3, R.id.rl_rank_book4, R.id.rl_rank_book5}) {
			helper.setVisible(id, false);
		}
		// With a null or empty list, every book row stays hidden by the loop above.
		if (item.bookList != null && item.bookList.size() > 0) {
			for (int i = 0; i < item.bookList.size(); i++) {
				final BookInfo info = item.bookList.get(i);
				if (i == 0) {
					helper.setVisible(R.id.ll_rank_book1, true);
					helper.setText(R.id.tv_rank_book1_name, info.bookName);
					helper.setText(R.id.tv_rank_book1_des, info.introduce);
					ImageLoader.getInstance().displayImage(context, info.coverPath, (ImageView) helper.getView(R.id.iv_rank_book1));
					// The cast comes before the division, so odd levels keep their half; a
					// starLevel of 7 gives 3.5.
					helper.setRating(R.id.rank_book1_rating, (float) info.starLevel / 2);
					bindBookClick(helper, R.id.ll_rank_book1, info.bookId);
					// The reader count is shown as a bare number with no suffix; 1200 shows as
					// "1200".
					helper.setText(R.id.tv_rank_book1_read_num, "" + info.readerCount);
				} else if (i == 1) {
					helper.setVisible(R.id.rl_rank_book2, true);
					helper.setText(R.id.tv_rank_book2, info.bookName);
					helper.setText(R.id.tv_des_book2, info.introduce);
					bindBookClick(helper, R.id.rl_rank_book2, info.bookId);
				} else if (i == 2) {
					helper.setVisible(R.id.rl_rank_book3, true);
					helper.setText(R.id.tv_rank_book3, info.bookName);
					helper.setText(R.id.tv_des_book3, info.introduce);
					bindBookClick(helper, R.id.rl_rank_book3, info.bookId);
				} else if (i == 3) {
					helper.setVisible(R.id.rl_rank_book4, true);
					helper.setText(R.id.tv_rank_book4, info.bookName);
					helper.setText(R.id.tv_des_book4, info.introduce);
					bindBookClick(helper, R.id.rl_rank_book4, info.bookId);
				} else if (i == 4) {
					helper.setVisible(R.id.rl_rank_book5, true);
					helper.setText(R.id.tv_rank_book5, info.bookName);
					helper.setText(R.id.tv_des_book5, info.introduce);
					bindBookClick(helper, R.id.rl_rank_book5, info.bookId);
				}
			}
		}
	}

	/**
	 * Only the book id is captured, so the tap opens that book's detail page.
	 */
	private void bindBookClick(QuickViewHolder holder, int itemId, final int bookId) {
		holder.setOnClickListener(itemId, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EbookInfoActivity.start(context, bookId);
			}
		});
	}


}
