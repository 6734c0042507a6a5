/*
 * Rebuilds the sign that SignedCallback.onBefore adds and compares it. The parameters, including
 * the added nonce and timestamp, are sorted by name, written as name=[value] and joined with &.
 * The result is hashed with MD5 and written as 32 lowercase hex digits.
 */
package com.quavivex.android.ILYReader.callback;

import com.android.http.okhttp.okhttputils.request.BaseRequest;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SignedCallbackTest {

	@Test
	public void onBeforeSignsTheSortedParams() throws Exception {
		BaseRequest request = new BaseRequest();
		request.getParams().put("bookId", "7");
		request.getParams().put("Zone", "cn");
		// Seconds are read before the call, so the stamp may equal them or be one later if the
		// clock ticks in between.
		long now = System.currentTimeMillis() / 1000;
		new SignedCallback<String>() {
		}.onBefore(request);

		Map<String, List<String>> params = request.getParams().urlParamsMap;
		String nonce = params.get("nonce").get(0);
		assertTrue(nonce, nonce.matches("[0-9a-z]{6,13}"));
		long timestamp = Long.parseLong(params.get("timestamp").get(0));
		assertTrue(timestamp >= now && timestamp <= now + 1);
		// Zone comes before bookId because uppercase Z sorts ahead of lowercase letters in plain
		// string order.
		String text = "Zone=[cn]&bookId=[7]&nonce=[" + nonce + "]&timestamp=[" + timestamp + "]";
		byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		// The %032x format keeps leading zeros that BigInteger's own hex form would drop.
		assertEquals(String.format("%032x", new BigInteger(1, md5)), params.get("sign").get(0));
	}
}
