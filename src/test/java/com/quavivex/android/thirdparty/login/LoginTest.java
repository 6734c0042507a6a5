/*
 * Tests the third-party login screen through a subclass that keeps whatever onAuthDataReady
 * receives. Each login is two started-for-result requests. The first answer gives credentials, a
 * token and openid or a uid, and the second gives the profile. Only after both is a data object
 * delivered. A missing WeChat or QQ client toasts and closes at once, while Sina works without its
 * client.
 */
package com.quavivex.android.thirdparty.login;

import android.app.Activity;
import android.content.Intent;

import com.quavivex.android.ILYReader.Screens;
import com.quavivex.android.thirdparty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	public static class LoginScreen extends ThirdLoginActivity {
		/**
		 * Stays null until both steps succeed, which lets the tests tell a half-finished login
		 * from a complete one.
		 */
		Object data;

		@Override
		public void onAuthDataReady(Object data) {
			this.data = data;
		}
	}

	/**
	 * The client app's answer to the newest request.
	 */
	private static void answer(Activity screen, int resultCode, Intent data) {
		// Answers the next pending request and consumes it, so two calls reply first to the
		// credential step and then to the profile step.
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, resultCode, data);
	}

	@Test
	public void aWeChatLoginGetsTheTokenThenTheProfile() {
		Screens.install("com.tencent.mm");
		LoginScreen screen = Robolectric.setupActivity(LoginScreen.class);
		screen.loginWeixin();
		answer(screen, Activity.RESULT_OK, new Intent().putExtra("access_token", "t1").putExtra("openid", "o1"));
		// After the credential answer there is no data yet, because the profile request is still
		// pending.
		assertNull(screen.data);
		answer(screen, Activity.RESULT_OK, new Intent().putExtra("nickname", "小林").putExtra("city", "杭州"));
		WeixinLoginData data = (WeixinLoginData) screen.data;
		assertEquals("t1", data.accessToken);
		assertEquals("o1", data.openId);
		assertEquals("小林", data.nickname);
		assertEquals("杭州", data.city);
	}

	@Test
	public void aMissingClientToastsAndCloses() {
		LoginScreen screen = Robolectric.setupActivity(LoginScreen.class);
		screen.loginQq();
		assertEquals("请安装QQ", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void sinaNeedsNoClientAndReadsItsProfileFromJson() {
		LoginScreen screen = Robolectric.setupActivity(LoginScreen.class);
		screen.loginSina();
		answer(screen, Activity.RESULT_OK, new Intent().putExtra("uid", "u1"));
		answer(screen, Activity.RESULT_OK, new Intent().putExtra("result", "{\"screen_name\":\"读者\"}"));
		SinaLoginData data = (SinaLoginData) screen.data;
		assertEquals("u1", data.uid);
		assertEquals("读者", data.screenName);
		// A profile without location gives an empty string, not null.
		assertEquals("", data.location);

		screen = Robolectric.setupActivity(LoginScreen.class);
		screen.loginSina();
		// An empty credential answer still leads to the profile request. A profile that is not
		// JSON then toasts a failure and closes without data.
		answer(screen, Activity.RESULT_OK, new Intent());
		answer(screen, Activity.RESULT_OK, new Intent().putExtra("result", "not json"));
		assertNull(screen.data);
		assertTrue(screen.isFinishing());
		assertEquals("获取用户信息失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aCancelOrErrorCloses() {
		Screens.install("com.tencent.mobileqq");
		LoginScreen screen = Robolectric.setupActivity(LoginScreen.class);
		screen.loginQq();
		// Cancelling the first step closes without any toast.
		answer(screen, Activity.RESULT_CANCELED, null);
		assertTrue(screen.isFinishing());
		assertNull(ShadowToast.getTextOfLatestToast());

		screen = Robolectric.setupActivity(LoginScreen.class);
		screen.loginQq();
		answer(screen, Activity.RESULT_OK, new Intent());
		// Cancelling the profile step toasts a cancel message instead.
		answer(screen, Activity.RESULT_CANCELED, null);
		assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());

		screen = Robolectric.setupActivity(LoginScreen.class);
		screen.loginQq();
		answer(screen, Activity.RESULT_OK, new Intent());
		// Any other result code at the profile step toasts the failure message.
		answer(screen, Activity.RESULT_FIRST_USER, null);
		assertEquals("获取用户信息失败", ShadowToast.getTextOfLatestToast());

		screen = Robolectric.setupActivity(LoginScreen.class);
		screen.findViewById(R.id.back).performClick();
		assertTrue(screen.isFinishing());
	}
}
