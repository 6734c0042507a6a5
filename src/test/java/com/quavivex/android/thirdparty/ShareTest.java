/*
 * Drives the share panel. A ShareContentBean launches ThirdShareActivity, and a click on a target
 * builds a share intent started for result with UMShareAPI's request code. The result handed back
 * then decides the toast, whether the panel closes and whether a StatsManager log line is written.
 * The MockWebServer rule serves the cover for image shares. Client apps are installed only in the
 * tests that need them, so everywhere else they count as missing.
 */
package com.quavivex.android.thirdparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import com.quavivex.android.ILYReader.Screens;
import com.quavivex.android.ILYReader.callback.ShareContentListener;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/**
	 * As a JUnit rule, the server starts before each test and shuts down after it.
	 */
	@Rule
	public MockWebServer server = new MockWebServer();

	private Activity screen;

	@Before
	public void setUp() {
		screen = Robolectric.setupActivity(Activity.class);
	}

	private ShareContentBean bean() {
		return new ShareContentBean().setShareId("42").setShareContent("好书推荐").setShareTitle("星河远征")
				.setShareAuthor("林远").setShareTargetUrl("http://127.0.0.1/book/1")
				.setShareImageUrl(server.url("/cover.png").toString()).setShareListener(new ShareContentListener());
	}

	/**
	 * Launches the panel as the app does, with the intent parceled on the way.
	 */
	private ThirdShareActivity launch(ShareContentBean bean) {
		bean.launch(screen);
		// Writing the intent to a parcel and reading it back makes the extras go through parceling
		// as on a device. The class loader lets the bean's own classes be found when the extras
		// are unpacked.
		Parcel parcel = Parcel.obtain();
		shadowOf(screen).getNextStartedActivity().writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Intent intent = Intent.CREATOR.createFromParcel(parcel);
		intent.setExtrasClassLoader(getClass().getClassLoader());
		return Robolectric.buildActivity(ThirdShareActivity.class, intent).setup().get();
	}

	private static Intent sent(Activity panel) throws Exception {
		// The share request may start only later, for example after the cover download, so this
		// polls for a pending request with UMShareAPI's code. peek leaves it in place for the get
		// call.
		Screens.waitFor(() -> shadowOf(panel).peekNextStartedActivityForResult().requestCode == UMShareAPI.REQUEST_CODE);
		return shadowOf(panel).getNextStartedActivityForResult().intent;
	}

	@Test
	public void aShareToWeChatRecordsTheEvent() throws Exception {
		Screens.install("com.tencent.mm");
		ThirdShareActivity panel = launch(bean());
		panel.findViewById(R.id.tv_shareWXFriend).performClick();
		Intent intent = sent(panel);
		assertEquals("com.tencent.mm", intent.getPackage());
		assertEquals("好书推荐", intent.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("星河远征", intent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("http://127.0.0.1/book/1", intent.getStringExtra("target_url"));
		assertEquals(server.url("/cover.png").toString(), intent.getStringExtra("image_url"));

		shadowOf(panel).receiveResult(intent, Activity.RESULT_OK, new Intent());
		assertEquals(" 分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(panel.isFinishing());
		// The logged line carries the bean's share id, 42, and is written only on a successful
		// share.
		assertEquals("log 9 BOOK_COMMENT 42", ShadowLog.getLogsForTag("StatsManager").get(0).msg);
	}

	@Test
	public void aMissingClientToastsAndThePanelStays() {
		ThirdShareActivity panel = launch(bean());
		panel.findViewById(R.id.tv_shareWXCircle).performClick();
		assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
		// QQ is not installed in this test either, so the panel toasts again and stays open.
		panel.findViewById(R.id.tv_shareQQ).performClick();
		assertEquals("请安装QQ", ShadowToast.getTextOfLatestToast());
		assertEquals(151, shadowOf(panel).getNextStartedActivityForResult().requestCode);
		assertFalse(panel.isFinishing());
	}

	@Test
	public void sinaNeedsNoClientAndGetsTheUrlInTheText() throws Exception {
		ThirdShareActivity panel = launch(bean());
		panel.findViewById(R.id.tv_shareSina).performClick();
		Intent intent = sent(panel);
		assertEquals("com.sina.weibo", intent.getPackage());
		// Sina is not installed, yet the share goes ahead, with the link appended directly to the
		// text.
		assertEquals("好书推荐http://127.0.0.1/book/1", intent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void anImageShareDrawsTheCoverOrFallsBackToText() throws Exception {
		Screens.install("com.tencent.mobileqq");
		// The server answers the cover request with a PNG read from the stubs folder, a path
		// relative to the working directory.
		server.enqueue(new MockResponse().setBody(new Buffer().write(Files.readAllBytes(Paths.get("stubs/bookservice/cover.png")))));
		ThirdShareActivity panel = launch(bean().setShareType(1));
		panel.findViewById(R.id.tv_shareQQ).performClick();
		Intent intent = sent(panel);
		// With a cover, the intent carries an image stream and no text.
		assertNotNull(intent.getParcelableExtra(Intent.EXTRA_STREAM));
		assertNull(intent.getStringExtra(Intent.EXTRA_TEXT));

		// A local file path in place of a URL gives an image stream as well.
		panel = launch(bean().setShareType(1).setShareImageUrl(Paths.get("stubs/bookservice/cover.png").toAbsolutePath().toString()));
		panel.findViewById(R.id.tv_shareQQ).performClick();
		assertNotNull(sent(panel).getParcelableExtra(Intent.EXTRA_STREAM));

		// With the server down, the cover cannot be fetched, and the share falls back to text with
		// no stream.
		server.shutdown();
		panel = launch(bean().setShareType(1));
		panel.findViewById(R.id.tv_shareQQ).performClick();
		intent = sent(panel);
		assertNull(intent.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("好书推荐", intent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void cancelAndErrorCloseWithoutAnEvent() throws Exception {
		Screens.install("com.tencent.mm");
		ThirdShareActivity panel = launch(bean());
		panel.findViewById(R.id.tv_shareWXFriend).performClick();
		shadowOf(panel).receiveResult(sent(panel), Activity.RESULT_CANCELED, null);
		assertEquals(" 分享取消", ShadowToast.getTextOfLatestToast());
		assertTrue(panel.isFinishing());

		panel = launch(bean());
		panel.findViewById(R.id.tv_shareWXFriend).performClick();
		// A result other than OK or CANCELED counts as failure, and the log check below covers
		// both of these shares.
		shadowOf(panel).receiveResult(sent(panel), Activity.RESULT_FIRST_USER, null);
		assertEquals(" 分享失败", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowLog.getLogsForTag("StatsManager").isEmpty());

		panel = launch(bean());
		panel.findViewById(R.id.tv_cancel).performClick();
		assertTrue(panel.isFinishing());
	}
}
