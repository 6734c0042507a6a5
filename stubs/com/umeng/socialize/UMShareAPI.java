/*
 * Stand-in for the sharing and sign-in SDK (a service that is not rebuilt). Each request goes to
 * the platform's client app as an activity request; the client's answer comes back through the
 * activity's onActivityResult, which hands it here, and reaches the waiting listener:
 * RESULT_OK is a success, RESULT_CANCELED a cancel, anything else an error.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import share.SharePlatform;

public class UMShareAPI {

	public static final int REQUEST_CODE = 10103;
	public static final String ACTION_AUTH = "share.intent.action.AUTH";
	public static final int ACTION_AUTHORIZE = 0;
	public static final int ACTION_GET_PROFILE = 2;

	private static final UMShareAPI INSTANCE = new UMShareAPI();
	private SharePlatform platform;
	private int action;
	private UMAuthListener authListener;
	private UMShareListener shareListener;

	public static UMShareAPI get(Context context) {
		return INSTANCE;
	}

	/**
	 * Whether the platform's client app is installed on this device.
	 */
	public boolean isInstall(Activity activity, SharePlatform platform) {
		try {
			activity.getPackageManager().getPackageInfo(platform.clientPackage, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void doOauthVerify(Activity activity, SharePlatform platform, UMAuthListener listener) {
		authorize(activity, platform, ACTION_AUTHORIZE, listener);
	}

	public void getPlatformInfo(Activity activity, SharePlatform platform, UMAuthListener listener) {
		authorize(activity, platform, ACTION_GET_PROFILE, listener);
	}

	private void authorize(Activity activity, SharePlatform platform, int action, UMAuthListener listener) {
		this.action = action;
		this.authListener = listener;
		this.shareListener = null;
		send(activity, platform, new Intent(ACTION_AUTH).putExtra("action", action));
	}

	void share(Activity activity, SharePlatform platform, Intent intent, UMShareListener listener) {
		this.authListener = null;
		this.shareListener = listener;
		send(activity, platform, intent);
	}

	private void send(Activity activity, SharePlatform platform, Intent intent) {
		this.platform = platform;
		intent.setPackage(platform.clientPackage);
		try {
			activity.startActivityForResult(intent, REQUEST_CODE);
		} catch (ActivityNotFoundException e) {
			onActivityResult(REQUEST_CODE, Activity.RESULT_FIRST_USER, null);
		}
	}

	/**
	 * A sign-in success carries the answer's string extras as its map.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE || platform == null) {
			return;
		}
		SharePlatform platform = this.platform;
		UMAuthListener authListener = this.authListener;
		UMShareListener shareListener = this.shareListener;
		this.platform = null;
		Exception error = new Exception("client answered " + resultCode);
		if (shareListener != null) {
			if (resultCode == Activity.RESULT_OK) {
				shareListener.onResult(platform);
			} else if (resultCode == Activity.RESULT_CANCELED) {
				shareListener.onCancel(platform);
			} else {
				shareListener.onError(platform, error);
			}
		} else if (resultCode == Activity.RESULT_OK) {
			Map<String, String> map = new HashMap<>();
			Bundle extras = data == null ? null : data.getExtras();
			if (extras != null) {
				for (String key : extras.keySet()) {
					if (extras.get(key) instanceof String) {
						map.put(key, extras.getString(key));
					}
				}
			}
			authListener.onComplete(platform, action, map);
		} else if (resultCode == Activity.RESULT_CANCELED) {
			authListener.onCancel(platform, action);
		} else {
			authListener.onError(platform, action, error);
		}
	}
}
