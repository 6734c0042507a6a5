/*
 * Builds the home recommend list, using one of five row layouts for each MainRecommendInfo, chosen
 * by the holder's view type. Types 1 and 2 show a section's books: type 1 as a paged grid of four
 * books per page, type 2 as a fixed list of nine slots, each with a link that opens
 * BookListActivity. Types 3 to 5 hold a FragmentFrameLayout of ranking fragments, plus a row of
 * tabs that switch the shown fragment and restyle the tab labels. Tapping any book opens
 * EbookInfoActivity with that book's id. Types 3 to 5 cast context to AppCompatActivity, so any
 * other context throws there.
 */
package app.recommend;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.image.imageloader.ImageLoader;
import com.quavivex.android.ILYReader.activity.BookListActivity;
import com.quavivex.android.ILYReader.activity.EbookInfoActivity;
import com.quavivex.android.ILYReader.base.FragmentFrameLayout;
import com.quavivex.android.ILYReader.bean.BookInfo;
import com.quavivex.android.ILYReader.bean.MainRecommendInfo;
import com.quavivex.android.ILYReader.widget.gridviewpager.GridPagerAdapter;
import com.quavivex.android.ILYReader.widget.gridviewpager.MyGridViewPager;
import com.quavivex.android.yuehu.R;

import adapter.MultiItemQuickAdapter;
import adapter.QuickViewHolder;
import util.LogUtil;

import java.util.List;

/**
 * @Description: 首页推荐布局
 */

public class MainRecommendAdapter extends MultiItemQuickAdapter<MainRecommendInfo> {

	/**
	 * Maps each view type number to its row layout. convert switches on these same numbers, so a
	 * new type needs an entry here and a case there.
	 */
	public MainRecommendAdapter() {
		super(null);
		addItemType(1, R.layout.itemlayout_mall_recommend);
		addItemType(2, R.layout.itemlayout_mall_recommend_two);
		addItemType(3, R.layout.itemlayout_mall_fragment);
		addItemType(4, R.layout.itemlayout_dianjibang);
		addItemType(5, R.layout.itemlayout_zuijinbang);
	}

	/**
	 * Both detach overrides keep the base behaviour and only add a debug log.
	 */
	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
		LogUtil.d("xzy", "onDetachedFromRecyclerView :");
	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		// getAdapterPosition can be -1 here when the item has already been removed from the data,
		// so the log may show -1.
		LogUtil.d("xzy", "onViewDetachedFromWindow :" + holder.getAdapterPosition());
	}

	@Override
	protected void convert(QuickViewHolder holder, final MainRecommendInfo info) {
		// The title is set for every type before the switch; cases 3 to 5 set it again.
		holder.setText(R.id.tv_recommend_title, info.name);
		switch (holder.getItemViewType()) {
			case 1:
				// With a null or empty book list, neither the grid nor the more link is bound for
				// this item.
				if (info.bookList != null && info.bookList.size() > 0) {
					bindBookGrid(holder, info.bookList);
					holder.setOnClickListener(R.id.tv_recommend_more, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Opens the section's full list, passing the section's id and name.
							BookListActivity.start(context, 1, info.id, info.name);
						}
					});
				}
				break;

			case 2:
				// The name must match one of three section names exactly to pick the enter-link
				// colour. Any other name leaves the colour as the view already has it.
				if ("男频精选".equals(info.name)) {
					holder.setTextColor(R.id.tv_enter_recommend, context.getResources().getColor(R.color.color_60a9e7_));
				} else if ("女频精选".equals(info.name)) {
					holder.setTextColor(R.id.tv_enter_recommend, context.getResources().getColor(R.color.color_60a9e7));
				} else if ("出版精选".equals(info.name)) {
					holder.setTextColor(R.id.tv_enter_recommend, context.getResources().getColor(R.color.color_86c764));
				}
				// The label is "进入" plus the name, so "出版精选" gives "进入出版精选".
				holder.setText(R.id.tv_enter_recommend, "进入" + info.name);
				if (info.bookList != null && info.bookList.size() > 0) {
					bindBookList(holder, info.bookList);
					holder.setOnClickListener(R.id.tv_enter_recommend, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							BookListActivity.start(context, 1, info.id, info.name);
						}
					});
				}
				break;

			case 3:
				holder.setText(R.id.tv_recommend_title, info.name);
				// A fresh frame adapter is set on each bind. After that, a getCurrentPosition of
				// -1 counts as "no tab chosen": the first tab is selected and styled as active.
				// Any other position is set again on the new adapter, so the row shows the tab it
				// last had.
				final FragmentFrameLayout layout = (FragmentFrameLayout) holder.getView(R.id.ffl_main);
				layout.setFrameAdapter(new GiftRankFrameAdapter(((AppCompatActivity) context).getSupportFragmentManager(), "0"));
				if (layout.getCurrentPosition() == -1) {
					layout.setCurrentItem(0);
					holder.setVisible(R.id.view_dashang, true);
					holder.setVisible(R.id.view_yuepiao, false);
					holder.setVisible(R.id.view_xianhua, false);
					holder.setTextColor(R.id.tv_dashang, context.getResources().getColor(R.color.color_162636));
					holder.setTextColor(R.id.tv_yuepiao, context.getResources().getColor(R.color.color_989a9c));
					holder.setTextColor(R.id.tv_xianhua, context.getResources().getColor(R.color.color_989a9c));
				} else {
					layout.setCurrentItem(layout.getCurrentPosition());
				}
				// All three tab containers share one listener body, which branches on the clicked
				// view's id.
				bindSwitchTab(holder, R.id.fl_dashang, layout);
				bindSwitchTab(holder, R.id.fl_yuepiao, layout);
				bindSwitchTab(holder, R.id.fl_xianhua, layout);
				break;
			case 4:
				holder.setText(R.id.tv_recommend_title, info.name);
				final FragmentFrameLayout dianjiLayout = (FragmentFrameLayout) holder.getView(R.id.ffl_dianji);
				// Cases 4 and 5 differ only in the frame layout id and the argument given to
				// RankFrameAdapter. Both use the boy/girl tab pair and the same indicator and
				// label ids.
				dianjiLayout.setFrameAdapter(new RankFrameAdapter(((AppCompatActivity) context).getSupportFragmentManager(), 1));
				if (dianjiLayout.getCurrentPosition() == -1) {
					dianjiLayout.setCurrentItem(0);
					holder.setVisible(R.id.view_nanping, true);
					holder.setVisible(R.id.view_nvping, false);
					holder.setTextColor(R.id.tv_nanping, context.getResources().getColor(R.color.color_162636));
					holder.setTextColor(R.id.tv_nvping, context.getResources().getColor(R.color.color_989a9c));
				} else {
					dianjiLayout.setCurrentItem(dianjiLayout.getCurrentPosition());
				}
				bindSwitchTab(holder, R.id.fl_boy, dianjiLayout);
				bindSwitchTab(holder, R.id.fl_girl, dianjiLayout);
				break;
			case 5:
				holder.setText(R.id.tv_recommend_title, info.name);
				final FragmentFrameLayout zuijinLayout = (FragmentFrameLayout) holder.getView(R.id.ffl_zuijin);
				zuijinLayout.setFrameAdapter(new RankFrameAdapter(((AppCompatActivity) context).getSupportFragmentManager(), 2));
				if (zuijinLayout.getCurrentPosition() == -1) {
					zuijinLayout.setCurrentItem(0);
					holder.setVisible(R.id.view_nanping, true);
					holder.setVisible(R.id.view_nvping, false);
					holder.setTextColor(R.id.tv_nanping, context.getResources().getColor(R.color.color_162636));
					holder.setTextColor(R.id.tv_nvping, context.getResources().getColor(R.color.color_989a9c));
				} else {
					zuijinLayout.setCurrentItem(zuijinLayout.getCurrentPosition());
				}
				bindSwitchTab(holder, R.id.fl_boy, zuijinLayout);
				bindSwitchTab(holder, R.id.fl_girl, zuijinLayout);
				break;
		}
	}

	/**
	 * Each tab tap selects a fragment and restyles the labels. fl_boy and fl_girl select fragments
	 * 0 and 1; fl_dashang, fl_yuepiao and fl_xianhua select 0, 1 and 2. Only the tapped tab's
	 * indicator is shown, its label gets color_162636, and the others get color_989a9c.
	 */
	private void bindSwitchTab(final QuickViewHolder holder, int itemId, final FragmentFrameLayout frameLayout) {
		holder.setOnClickListener(itemId, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The holder and frame layout are captured when bound. An id outside the five
				// handled cases does nothing.
				switch (v.getId()) {
					case R.id.fl_boy:
						frameLayout.setCurrentItem(0);
						holder.setVisible(R.id.view_nanping, true);
						holder.setVisible(R.id.view_nvping, false);
						holder.setTextColor(R.id.tv_nanping, context.getResources().getColor(R.color.color_162636));
						holder.setTextColor(R.id.tv_nvping, context.getResources().getColor(R.color.color_989a9c));
						break;

					case R.id.fl_dashang:
						frameLayout.setCurrentItem(0);
						holder.setVisible(R.id.view_dashang, true);
						holder.setVisible(R.id.view_yuepiao, false);
						holder.setVisible(R.id.view_xianhua, false);
						holder.setTextColor(R.id.tv_dashang, context.getResources().getColor(R.color.color_162636));
						holder.setTextColor(R.id.tv_yuepiao, context.getResources().getColor(R.color.color_989a9c));
						holder.setTextColor(R.id.tv_xianhua, context.getResources().getColor(R.color.color_989a9c));
						break;
					case R.id.fl_girl:
						frameLayout.setCurrentItem(1);
						holder.setVisible(R.id.view_nanping, false);
						holder.setVisible(R.id.view_nvping, true);
						holder.setTextColor(R.id.tv_nanping, context.getResources().getColor(R.color.color_989a9c));
						holder.setTextColor(R.id.tv_nvping, context.getResources().getColor(R.color.color_162636));
						break;

					case R.id.fl_xianhua:
						frameLayout.setCurrentItem(2);
						holder.setVisible(R.id.view_dashang, false);
						holder.setVisible(R.id.view_yuepiao, false);
						holder.setVisible(R.id.view_xianhua, true);
						holder.setTextColor(R.id.tv_dashang, context.getResources().getColor(R.color.color_989a9c));
						holder.setTextColor(R.id.tv_yuepiao, context.getResources().getColor(R.color.color_989a9c));
						holder.setTextColor(R.id.tv_xianhua, context.getResources().getColor(R.color.color_162636));
						break;

					case R.id.fl_yuepiao:
						frameLayout.setCurrentItem(1);
						holder.setVisible(R.id.view_dashang, false);
						holder.setVisible(R.id.view_yuepiao, true);
						holder.setVisible(R.id.view_xianhua, false);
						holder.setTextColor(R.id.tv_dashang, context.getResources().getColor(R.color.color_989a9c));
						holder.setTextColor(R.id.tv_yuepiao, context.getResources().getColor(R.color.color_162636));
						holder.setTextColor(R.id.tv_xianhua, context.getResources().getColor(R.color.color_989a9c));
						break;

					default:
						break;
				}

			}
		});
	}


	/**
	 * Shows the section's books as a paged grid, where each page gets its own BannerBookAdapter
	 * and its own indicator dot.
	 */
	private void bindBookGrid(QuickViewHolder holder, final List<BookInfo> books) {
		MyGridViewPager mvp = (MyGridViewPager) holder.getView(R.id.gvvp);
		mvp.setGridAdapter(new GridPagerAdapter<BookInfo>(books, 1, 4) {
			@Override
			public BaseAdapter getPageAdapter(List<BookInfo> pageBooks, int position) {
				// pageBooks is only the slice for this page, not the whole section.
				return new BannerBookAdapter(MainRecommendAdapter.this.context, pageBooks);
			}

			@Override
			public void onItemClick(AdapterView parent, View view, int position, long id, int currentPagePosition) {
				// Maps a cell back to the full list as page times 4 plus the cell, so it relies on
				// pages of four books. For example, the third cell (position 2) on page 1 is
				// books.get(6).
				BookInfo book = books.get(currentPagePosition * 4 + position);
				EbookInfoActivity.start(MainRecommendAdapter.this.context, book.bookId);
			}
		}).setIndicators(new int[]{R.drawable.icon_indicator, R.drawable.icon_indicator_focused});
	}

	/**
	 * Books 1 to 4 fill text slots, book 5 gets a full card with cover, rating and reader count,
	 * and books 6 to 9 show type and name. Books past the ninth are not shown. Every slot is
	 * hidden first and shown again for each book the section has, so a reused row keeps none of
	 * an earlier section's books.
	 */
	private void bindBookList(QuickViewHolder holder, List<BookInfo> books) {
		for (int id : new int[]{R.id.tv_book1, R.id.tv_book2, R.id.tv_book3, R.id.tv_book4, R.id.ll_book5, R.id.line_book5,
				R.id.ll_book6, R.id.line_book6, R.id.ll_book7, R.id.line_book7, R.id.ll_book8, R.id.line_book8, R.id.ll_book9, R.id.line_book9}) {
			holder.setVisible(id, false);
		}
		for (int i = 0; i < books.size(); i++) {
			if (i == 0) {
				bindBookItem(holder, R.id.tv_book1, books.get(i));
			} else if (i == 1) {
				bindBookItem(holder, R.id.tv_book2, books.get(i));
			} else if (i == 2) {
				bindBookItem(holder, R.id.tv_book3, books.get(i));
			} else if (i == 3) {
				bindBookItem(holder, R.id.tv_book4, books.get(i));
			} else if (i == 4) {
				// Slots 5 to 9 each have a container and a divider line, and both were hidden
				// above, so both must be shown again.
				holder.getView(R.id.ll_book5).setVisibility(View.VISIBLE);
				holder.getView(R.id.line_book5).setVisibility(View.VISIBLE);
				holder.setText(R.id.tv_book5_name, books.get(i).bookName);
				holder.setText(R.id.tv_book5_des, books.get(i).introduce);
				ImageLoader.getInstance().displayImage(context, books.get(i).coverPath, (ImageView) holder.getView(R.id.iv_book5));
				// starLevel is halved for the rating bar; a starLevel of 7 gives 3.5.
				holder.setRating(R.id.book5_rating, (float) (books.get(i).starLevel / 2.0));
				// A readerCount of 1200 shows as "1200人阅读".
				holder.setText(R.id.book5_read_num, String.valueOf(books.get(i).readerCount) + "人阅读");
				bindBookClick(holder, R.id.ll_book5, books.get(i).bookId);
			} else if (i == 5) {
				holder.getView(R.id.ll_book6).setVisibility(View.VISIBLE);
				holder.getView(R.id.line_book6).setVisibility(View.VISIBLE);
				// Slots 6 to 9 show only the type and name, with no cover or description.
				holder.setText(R.id.tv_book6_type, books.get(i).bookType);
				holder.setText(R.id.tv_book6_name, books.get(i).bookName);
				bindBookClick(holder, R.id.ll_book6, books.get(i).bookId);
			} else if (i == 6) {
				holder.getView(R.id.ll_book7).setVisibility(View.VISIBLE);
				holder.getView(R.id.line_book7).setVisibility(View.VISIBLE);
				holder.setText(R.id.tv_book7_type, books.get(i).bookType);
				holder.setText(R.id.tv_book7_name, books.get(i).bookName);
				bindBookClick(holder, R.id.ll_book7, books.get(i).bookId);
			} else if (i == 7) {
				holder.getView(R.id.ll_book8).setVisibility(View.VISIBLE);
				holder.getView(R.id.line_book8).setVisibility(View.VISIBLE);
				holder.setText(R.id.tv_book8_type, books.get(i).bookType);
				holder.setText(R.id.tv_book8_name, books.get(i).bookName);
				bindBookClick(holder, R.id.ll_book8, books.get(i).bookId);
			} else if (i == 8) {
				holder.getView(R.id.ll_book9).setVisibility(View.VISIBLE);
				holder.getView(R.id.line_book9).setVisibility(View.VISIBLE);
				holder.setText(R.id.tv_book9_type, books.get(i).bookType);
				holder.setText(R.id.tv_book9_name, books.get(i).bookName);
				bindBookClick(holder, R.id.ll_book9, books.get(i).bookId);
			}
		}
	}

	/**
	 * The listener captures only the book id, so it opens that book's detail page even if the list
	 * changes later.
	 */
	private void bindBookClick(QuickViewHolder holder, int itemId, final int bookId) {
		holder.setOnClickListener(itemId, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EbookInfoActivity.start(context, bookId);
			}
		});
	}

	/**
	 * Shows one text slot that bindBookList hid earlier. A non-null keyword replaces the book
	 * name, even when the keyword is empty.
	 */
	private void bindBookItem(QuickViewHolder holder, int itemId, final BookInfo book) {
		holder.setVisible(itemId, true);
		if (book.keyword != null) {
			holder.setText(itemId, book.keyword);
		} else {
			holder.setText(itemId, book.bookName);
		}
		holder.setOnClickListener(itemId, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The whole BookInfo is captured, and its id is read when the slot is tapped.
				EbookInfoActivity.start(context, book.bookId);
			}
		});
	}
}
