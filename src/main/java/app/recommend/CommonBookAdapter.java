/*
 * Binds each BookInfo to a row that shows its name, author and introduction as text, with the
 * cover loaded through ImageLoader into the layout fixed in the constructor.
 */
package app.recommend;

import android.widget.ImageView;

import com.android.image.imageloader.ImageLoader;
import com.quavivex.android.ILYReader.bean.BookInfo;
import com.quavivex.android.yuehu.R;

import adapter.QuickAdapter;
import adapter.QuickViewHolder;

public class CommonBookAdapter extends QuickAdapter<BookInfo> {

	public CommonBookAdapter() {
		super(R.layout.itemlayout_common_bookinfo, null);
	}

	@Override
	protected void convert(QuickViewHolder helper, BookInfo item) {
		helper.setText(R.id.tv_bookname, item.bookName);
		helper.setText(R.id.tv_author, item.author);
		helper.setText(R.id.tv_bookdes, item.introduce);
		ImageLoader.getInstance().displayImage(context, item.coverPath, (ImageView) helper.getView(R.id.iv_book_name));
	}
}
