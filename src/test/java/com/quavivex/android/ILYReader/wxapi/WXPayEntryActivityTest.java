/*
 * Builds the pay result activity from intents carrying type and errCode extras and reads the
 * pay_complete broadcasts it sends. Type 5 with errCode 0 is paid, giving result 1. errCode -1, or
 * an intent with no extras, gives failure, and -2 gives cancel, both with result 0. A type 1
 * intent sends nothing and leaves the activity open until a later intent delivered through
 * newIntent settles it.
 */
package com.quavivex.android.ILYReader.wxapi;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

	private static Intent result(int type, int errCode) {
		return new Intent().putExtra("type", type).putExtra("errCode", errCode);
	}

	/**
	 * Broadcasts pile up across every activity in one test, so the index counts all pay_complete
	 * intents sent so far.
	 */
	private static String broadcast(int index) {
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent intent = sent.get(index);
		assertEquals("pay_complete", intent.getAction());
		// -9 marks a missing result extra.
		return intent.getIntExtra("result", -9) + " " + intent.getStringExtra("msg");
	}

	@Test
	public void aPaidResultBroadcastsSuccessAndCloses() {
		WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, result(5, 0)).setup().get();
		assertEquals("1 支付成功", broadcast(0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unpaidAnswersBroadcastFailureOrCancel() {
		Robolectric.buildActivity(WXPayEntryActivity.class, result(5, -1)).setup();
		assertEquals("0 支付失败", broadcast(0));
		ActivityController<WXPayEntryActivity> controller = Robolectric.buildActivity(WXPayEntryActivity.class, result(1, 0)).setup();
		assertFalse(controller.get().isFinishing());
		controller.newIntent(result(5, -2));
		assertEquals("0 取消支付", broadcast(1));
		assertTrue(controller.get().isFinishing());
		Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup();
		assertEquals("0 支付失败", broadcast(2));
	}
}
