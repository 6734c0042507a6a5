/*
 * Drives the main activity's book mall end to end under Robolectric against a local BookServer,
 * whose answers supply every title, id and colour asserted here. Each test starts a fresh server,
 * points BookApi at it before the activity is built and stops it afterwards. page selects a tab,
 * takes that page fragment's root list and waits until it has rows. section picks a row by adapter
 * position. next pops the newest started intent, so each click is checked by its target class and
 * bookId.
 */
package com.quavivex.android.ILYReader;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivex.android.ILYReader.activity.BookListActivity;
import com.quavivex.android.ILYReader.activity.EbookInfoActivity;
import com.quavivex.android.ILYReader.activity.MainActivity;
import com.quavivex.android.ILYReader.base.FragmentFrameLayout;
import com.quavivex.android.ILYReader.http.BookApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.recommend.MallPagerAdapter;
import bookservice.BookServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The very tall screen lets the lists lay out many sections at once.
 * findViewHolderForAdapterPosition only finds rows that are laid out, so lower sections depend on
 * this height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MallTest {

	private BookServer server;
	private MainActivity activity;
	private ViewPager pager;

	@Before
	public void setUp() throws Exception {
		// BookApi's base address is set from this server before buildActivity, so the requests
		// made during setup reach it.
		server = new BookServer(0);
		BookApi.baseUrl = server.getBaseUrl();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		pager = activity.findViewById(R.id.bookmall_pager);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Switches without smooth scroll, then casts the page fragment's view to a RecyclerView. The
	 * rows arrive only after the server answers, so it waits until the list has children.
	 */
	private RecyclerView page(int index) throws Exception {
		pager.setCurrentItem(index, false);
		RecyclerView list = (RecyclerView) ((MallPagerAdapter) pager.getAdapter()).getItem(index).getView();
		Screens.waitFor(() -> list.getChildCount() > 0);
		return list;
	}

	private static View section(RecyclerView list, int position) {
		// A position that is not laid out has no view holder, and this line then throws a
		// NullPointerException.
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	private static void waitForText(View view, String text) throws Exception {
		Screens.waitFor(() -> Screens.texts(view).contains(text));
		// The check is repeated after the wait so that a timeout fails with the whole text dump as
		// its message.
		assertTrue(Screens.texts(view), Screens.texts(view).contains(text));
	}

	private Intent next() {
		// Each call consumes one started intent, so two clicks need two calls, read in the order
		// the activities were started.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String book(Intent intent) {
		// A missing bookId reads as -1, so such an intent shows as the class name followed by -1.
		return intent.getComponent().getClassName() + " " + intent.getIntExtra("bookId", -1);
	}

	@Test
	public void theSixTabsShowTheirTitlesAndPages() throws Exception {
		TabLayout tabs = activity.findViewById(R.id.bookmall_tabs);
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < tabs.getTabCount(); i++) {
			titles.append(tabs.getTabAt(i).getText());
		}
		// All six tab titles are concatenated without separators.
		assertEquals("首页男频女频出版排行分类", titles.toString());
		tabs.getTabAt(2).select();
		assertEquals(2, pager.getCurrentItem());
		// the frames that a screen would draw finish the pager's scroll
		Screens.waitFor(() -> {
			pager.computeScroll();
			// Page 2 lies two page widths to the right, so the scroll is finished when scrollX
			// reaches twice the width.
			return pager.getScrollX() == 2 * pager.getWidth();
		});
		waitForText(page(2), "女频热门");
	}

	@Test
	public void sectionsShowTheirBooksAndOpenBooksAndLists() throws Exception {
		RecyclerView home = page(0);
		View two = section(home, 1);
		// Texts come in layout order, so moving a view within the row layout changes this expected
		// string even if nothing else changes.
		assertEquals("男频精选\n进入男频精选\n星河远征\n热血江湖\n长安夜雨\n都市医仙\n北境孤城\n守城十年，只为一句承诺。\n8296人阅读\n"
				+ "玄幻\n万古神帝\n都市\n灵气复苏\n奇幻\n山海行记\n悬疑\n雾中小镇\n", Screens.texts(two));
		two.findViewById(R.id.tv_book2).performClick();
		// The book ids come from the server data, not from the slot: tv_book2 opens book 2, while
		// ll_book5 opens book 8.
		assertEquals(EbookInfoActivity.class.getName() + " 2", book(next()));
		two.findViewById(R.id.ll_book5).performClick();
		assertEquals(EbookInfoActivity.class.getName() + " 8", book(next()));
		two.findViewById(R.id.tv_enter_recommend).performClick();
		Intent list = next();
		// A section list intent carries type, id and name; here that is type 1, id 102 and the
		// section title.
		assertEquals("1 102 男频精选", list.getIntExtra("type", 0) + " " + list.getIntExtra("id", 0) + " " + list.getStringExtra("name"));
		section(home, 0).findViewById(R.id.tv_recommend_more).performClick();
		assertEquals(101, next().getIntExtra("id", 0));

		RecyclerView channel = page(3);
		assertEquals(0xff86c764, ((TextView) section(channel, 1).findViewById(R.id.tv_enter_recommend)).getCurrentTextColor());
		// Section 2 of the channel page has no books. Only its title and the more link show, and
		// the more link gets no click listener.
		View empty = section(channel, 2);
		assertEquals("新书预告\n更多\n", Screens.texts(empty));
		assertFalse(empty.findViewById(R.id.tv_recommend_more).hasOnClickListeners());
	}

	@Test
	public void theGridPagesFourBooksAPageWithADotEach() throws Exception {
		// Child 0 of the gvvp container is the pager of grid pages and child 1 is the row of dots.
		ViewGroup grid = section(page(0), 0).findViewById(R.id.gvvp);
		ViewPager pages = (ViewPager) grid.getChildAt(0);
		ViewGroup dots = (ViewGroup) grid.getChildAt(1);
		// Two dots mean two pages of up to four books, with the first dot focused until the pager
		// moves.
		assertEquals(2, dots.getChildCount());
		assertEquals(R.drawable.icon_indicator_focused, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
		pages.setCurrentItem(1);
		assertEquals(R.drawable.icon_indicator, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.icon_indicator_focused, shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());

		for (int i = 0; i < pages.getChildCount(); i++) {
			GridView page = (GridView) pages.getChildAt(i);
			// Each GridView page is measured and laid out by hand so that it creates its item
			// views. Item 1 is then clicked on each page, which starts two activities.
			page.measure(0, 0);
			page.layout(0, 0, 400, 400);
			page.performItemClick(page.getChildAt(1), 1, 1);
		}
		assertEquals("长安夜雨", Screens.texts(((GridView) pages.getChildAt(0)).getChildAt(2)).split("\n")[0]);
		String opened = book(next()) + book(next());
		// The two intents are accepted in either order. Item 1 of page 0 is book 2, and item 1 of
		// page 1, the sixth book overall, is book 6.
		assertTrue(opened, opened.contains("EbookInfoActivity 2") && opened.contains("EbookInfoActivity 6"));
	}

	@Test
	public void rankTabsSwitchTheFrameAndKeepThePosition() throws Exception {
		RecyclerView home = page(0);
		View gifts = section(home, 2);
		FragmentFrameLayout frame = gifts.findViewById(R.id.ffl_main);
		assertEquals(0, frame.getCurrentPosition());
		waitForText(frame, "万古神帝");
		// Choosing the second tab moves the frame to position 1, swaps which underline view is
		// visible and recolours the two tab labels.
		gifts.findViewById(R.id.fl_yuepiao).performClick();
		waitForText(frame, "灵气复苏");
		assertEquals(1, frame.getCurrentPosition());
		assertEquals(View.GONE, gifts.findViewById(R.id.view_dashang).getVisibility());
		assertEquals(View.VISIBLE, gifts.findViewById(R.id.view_yuepiao).getVisibility());
		assertEquals(0xff989a9c, ((TextView) gifts.findViewById(R.id.tv_dashang)).getCurrentTextColor());
		assertEquals(0xff162636, ((TextView) gifts.findViewById(R.id.tv_yuepiao)).getCurrentTextColor());

		// the same row bound again
		home.setItemAnimator(null);
		home.getAdapter().notifyItemChanged(2);
		// First waits until the rebind has cleared the second tab's content. Then it checks that
		// the frame comes back on position 1 with that tab's books, so rebinding keeps the chosen
		// tab.
		Screens.waitFor(() -> !Screens.texts(section(home, 2)).contains("灵气复苏"));
		assertEquals(1, frame.getCurrentPosition());
		waitForText(frame, "灵气复苏");
		assertFalse(Screens.texts(frame).contains("万古神帝"));
		assertEquals(View.VISIBLE, gifts.findViewById(R.id.view_yuepiao).getVisibility());

		View clicks = section(home, 3);
		// The same tab switching works in the row at position 3, and the frame of the row at
		// position 4 fills with its own books.
		clicks.findViewById(R.id.fl_girl).performClick();
		waitForText(clicks.findViewById(R.id.ffl_dianji), "凤栖梧桐");
		assertEquals(View.VISIBLE, clicks.findViewById(R.id.view_nvping).getVisibility());
		waitForText(section(home, 4).findViewById(R.id.ffl_zuijin), "北境孤城");
	}

	@Test
	public void theRankPageListsEachRankWithItsBooks() throws Exception {
		RecyclerView ranks = page(4);
		View gifts = section(ranks, 0);
		assertEquals("打赏榜", ((TextView) gifts.findViewById(R.id.tv_rank_name)).getText());
		// Rank rows show as many book slots as the rank has books: the first rank shows a fifth
		// book, while the rank at position 2 hides its fourth slot.
		assertEquals(View.VISIBLE, gifts.findViewById(R.id.rl_rank_book5).getVisibility());
		assertEquals("都市医仙", ((TextView) gifts.findViewById(R.id.tv_rank_book5)).getText());
		assertEquals(View.GONE, section(ranks, 2).findViewById(R.id.rl_rank_book4).getVisibility());
		gifts.findViewById(R.id.ll_rank_book1).performClick();
		// The first book of the first rank opens book id 11.
		assertEquals(EbookInfoActivity.class.getName() + " 11", book(next()));
	}

	@Test
	public void theCategoryPageHidesEmptyEntries() throws Exception {
		RecyclerView sorts = page(5);
		assertEquals("男频\n玄幻\n都市\n历史\n科幻\n女频\n古言\n现言\n幻言\n出版\n文学\n社科\n", Screens.texts(sorts));
		// Screens.texts leaves out the hidden name of section 5, so the expected list holds only
		// visible entries.
		assertEquals(View.GONE, section(sorts, 5).findViewById(R.id.tv_sort_name).getVisibility());
	}

	@Test
	public void aBookListShowsTheSectionUnderItsName() throws Exception {
		// start only asks the activity to launch the list screen. next() takes the intent back and
		// buildActivity runs it, so type 1, id 301 and the name reach the list screen.
		BookListActivity.start(activity, 1, 301, "女频热门");
		BookListActivity list = Robolectric.buildActivity(BookListActivity.class, next()).setup().get();
		assertEquals("女频热门", list.getTitle());
		View root = list.getWindow().getDecorView();
		waitForText(root, "凤栖梧桐\n云裳\n宫墙之内，她一步步走向自己的命运。\n时光信笺\n林夏\n写给十年后的自己的一封信。\n云端之上");
	}

	@Test
	public void aBookDetailShowsNameAuthorIntroductionAndCover() throws Exception {
		EbookInfoActivity.start(activity, 3);
		EbookInfoActivity detail = Robolectric.buildActivity(EbookInfoActivity.class, next()).setup().get();
		View root = detail.getWindow().getDecorView();
		waitForText(root, "长安夜雨\n沈月\n长安城里的雨夜，藏着一桩旧案。\n");
		// The cover loads after the texts, so the test waits separately until the image view has a
		// drawable.
		Screens.waitFor(() -> ((ImageView) root.findViewById(R.id.iv_book_name)).getDrawable() != null);
		assertNotNull(((ImageView) root.findViewById(R.id.iv_book_name)).getDrawable());
	}
}
