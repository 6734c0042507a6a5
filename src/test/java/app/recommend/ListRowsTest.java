/*
 * Renders the recommendation adapters into a real RecyclerView under Robolectric and compares the
 * text they show line by line. show creates a fresh activity and list for an adapter. again swaps
 * in new items and lays the list out again, so a second call rebinds rows that already exist. The
 * static list field carries the view from show to again, so again must follow a show call for the
 * same adapter.
 */
package app.recommend;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quavivex.android.ILYReader.Screens;
import com.quavivex.android.ILYReader.bean.BookInfo;
import com.quavivex.android.ILYReader.bean.BookSubjectMonth;
import com.quavivex.android.ILYReader.bean.MainRecommendInfo;
import com.quavivex.android.ILYReader.bean.MyMessageBean;
import com.quavivex.android.ILYReader.bean.RankInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.QuickAdapter;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ListRowsTest {

	private static RecyclerView list;

	private static <T> String show(QuickAdapter<T> adapter, T... items) {
		Activity screen = Robolectric.setupActivity(Activity.class);
		list = new RecyclerView(screen);
		list.setLayoutManager(new LinearLayoutManager(screen));
		list.setAdapter(adapter);
		screen.setContentView(list);
		return again(adapter, items);
	}

	/**
	 * Binds the rows that show already to new items.
	 */
	private static <T> String again(QuickAdapter<T> adapter, T... items) {
		adapter.setNewData(Arrays.asList(items));
		// Measuring with unspecified size and laying out in a fixed 480 by 2000 box gives the rows
		// real bounds. Without bounds, Screens.texts would skip them as not visible.
		list.measure(0, 0);
		list.layout(0, 0, 480, 2000);
		return Screens.texts(list);
	}

	private static MyMessageBean message(String title, String content, String time) {
		MyMessageBean message = new MyMessageBean();
		message.msgTitle = title;
		message.msgContent = content;
		message.createTime = time;
		return message;
	}

	private static BookSubjectMonth month(String name, int count, String memo, String endDate) {
		BookSubjectMonth month = new BookSubjectMonth();
		month.subjectName = name;
		month.bookNum = count;
		month.memo = memo;
		month.endDate = endDate;
		return month;
	}

	private static List<BookInfo> books(int count) {
		List<BookInfo> books = new ArrayList<>();
		// Ids and name suffixes both run from 1 to count, so books(2) gives ids 1 and 2 with names
		// ending in 1 and 2.
		for (int i = 1; i <= count; i++) {
			BookInfo book = new BookInfo();
			book.bookId = i;
			book.bookName = "书" + i;
			books.add(book);
		}
		return books;
	}

	@Test
	public void rowsBoundAgainHideTheBooksThatTheyNoLongerHave() {
		RankInfoBean rank = new RankInfoBean();
		rank.rankName = "打赏榜";
		rank.bookList = books(5);
		RankDetailAdapter ranks = new RankDetailAdapter();
		show(ranks, rank);
		rank.bookList = books(2);
		// Five books cut to two: only the first two names may remain. Slots that showed books
		// three to five must not keep their old text after the rebind.
		assertEquals("打赏榜\n书1\n0\n书2\n", again(ranks, rank));

		MainRecommendInfo section = new MainRecommendInfo();
		section.name = "男频精选";
		section.type = 2;
		section.bookList = books(9);
		MainRecommendAdapter sections = new MainRecommendAdapter();
		show(sections, section);
		section.bookList = books(3);
		// Nine books cut to three: the rebound row must show just the first three names, with
		// nothing left over from the earlier nine.
		assertEquals("男频精选\n书1\n书2\n书3\n", again(sections, section));
	}

	@Test
	public void messagesShowTitleContentAndTime() {
		assertEquals("更新提醒\n星河远征更新了\n2026-12-01\n系统消息\n欢迎\n2026-12-02\n",
				show(new MyMessageAdapter(), message("更新提醒", "星河远征更新了", "2026-12-01"), message("系统消息", "欢迎", "2026-12-02")));
	}

	@Test
	public void monthlySubscriptionsShowCountAndEndDate() {
		assertEquals("科幻包月\n12本\n每月更新\n2027-01-31到期\n武侠包月\n8本\n经典\n2027-02-28到期\n",
				show(new BookSubjectMonthAdapter(), month("科幻包月", 12, "每月更新", "2027-01-31"), month("武侠包月", 8, "经典", "2027-02-28")));
	}
}
