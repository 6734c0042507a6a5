/*
 * Stand-in for the sharing SDK (not rebuilt): share() hands the content to the platform's client
 * app through UMShareAPI as an ACTION_SEND activity request, and logs what it hands on.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import share.SharePlatform;

public class ShareAction {

	public static final String EXTRA_TARGET_URL = "target_url";
	public static final String EXTRA_IMAGE_URL = "image_url";

	private Activity activity;
	private SharePlatform platform;
	private UMShareListener listener;
	private Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");

	public ShareAction(Activity activity) {
		this.activity = activity;
	}

	public ShareAction setPlatform(SharePlatform platform) {
		this.platform = platform;
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		this.listener = listener;
		return this;
	}

	public ShareAction withText(String text) {
		intent.putExtra(Intent.EXTRA_TEXT, text);
		return this;
	}

	public ShareAction withTitle(String title) {
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		return this;
	}

	public ShareAction withTargetUrl(String url) {
		intent.putExtra(EXTRA_TARGET_URL, url);
		return this;
	}

	/**
	 * A file goes as a stream, a URL as its text.
	 */
	public ShareAction withMedia(UMImage image) {
		if (image.file != null) {
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image.file));
		} else {
			intent.putExtra(EXTRA_IMAGE_URL, image.url);
		}
		return this;
	}

	public void share() {
		Log.d("ShareAction", platform + " " + intent.getExtras());
		UMShareAPI.get(activity).share(activity, platform, new Intent(intent), listener);
	}
}
