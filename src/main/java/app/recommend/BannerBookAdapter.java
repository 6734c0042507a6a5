/*
 * Supplies the grid cells for one page of recommended books. Each cell is a newly inflated view
 * that shows the book's name and loads its cover through ImageLoader. MainRecommendAdapter creates
 * one of these for each page of its paged book grid and passes in that page's books.
 */
package app.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.image.imageloader.ImageLoader;
import com.quavivex.android.ILYReader.bean.BookInfo;
import com.quavivex.android.yuehu.R;

import java.util.List;

/**
 * @Description: 推荐书籍分页网格的条目适配器
 */
public class BannerBookAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The books are kept in order. Count, item and cell all index into this list directly, so a
	 * position past its end throws.
	 */
	private List<BookInfo> books;

	public BannerBookAdapter(Context context, List<BookInfo> books) {
		this.context = context;
		this.books = books;
	}

	@Override
	public int getCount() {
		return books.size();
	}

	@Override
	public Object getItem(int position) {
		return books.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The item id is simply the position, so ids are not stable if the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BookInfo book = books.get(position);
		BookViewHolder viewHolder = new BookViewHolder();
		View itemView = LayoutInflater.from(context).inflate(R.layout.recommend_book_view, null);
		viewHolder.coverView = itemView.findViewById(R.id.iv_banner_book);
		viewHolder.nameView = itemView.findViewById(R.id.tv_banner_book);
		itemView.setTag(viewHolder);
		viewHolder.nameView.setText(book.bookName);
		ImageLoader.getInstance().displayImage(context, book.coverPath, viewHolder.coverView);
		return itemView;
	}

	private static class BookViewHolder {
		TextView nameView;
		ImageView coverView;
	}
}
