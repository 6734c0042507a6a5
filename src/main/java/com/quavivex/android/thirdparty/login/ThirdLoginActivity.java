/*
 * Runs a third-party login in two stages through the Umeng social SDK: an OAuth authorization,
 * then a user-profile fetch, with the results collected into one data object per platform.
 * onCreate wires the back button and calls initSdk, which must run before any login method or
 * activity result, because it registers the platform keys and assigns mShareAPI. A login method
 * starts doOauthVerify. umAuthListener then fills the matching data object from the token map and
 * requests platform info, and umGetUserInfoListener adds profile fields to that same object and
 * passes it to onAuthDataReady. An error or cancel in either stage finishes the activity.
 */
package com.quavivex.android.thirdparty.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.quavivex.android.thirdparty.R;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.Log;

import share.SharePlatform;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdLoginActivity extends Activity {

	/**
	 * Stays null until initSdk assigns it, so loginWeixin, loginQq, loginSina and onActivityResult
	 * rely on onCreate having run first.
	 */
	private UMShareAPI mShareAPI = null;
	/**
	 * umAuthListener creates each of these objects fresh for its platform, and
	 * umGetUserInfoListener later completes that same instance, so the second stage depends on the
	 * first having run for the same platform.
	 */
	private WeixinLoginData weixinData;
	private QqLoginData qqData;
	private SinaLoginData sinaData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_third_login);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		initSdk();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("ThirdLoginActivity", "onActivityResult");

		// Hands every activity result to the SDK, which uses it to finish authorizations started
		// from this activity and to call the listeners below.
		mShareAPI.onActivityResult(requestCode, resultCode, data);
	}

	private void initSdk() {
		// Runtime permission requests exist only from API 23. The call returns without waiting for
		// the user's answer, so the SDK setup below runs whatever the user chooses.
		if (Build.VERSION.SDK_INT >= 23) {
			ActivityCompat.requestPermissions(this, new String[] {
					Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
					Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
					Manifest.permission.WRITE_APN_SETTINGS }, 151);
		}
		// 微信 appid appsecret
		PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		// 新浪微博 appkey appsecret
		PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET");
		// QQ和Qzone appid appkey
		PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		// Obtained after the three PlatformConfig calls, so the instance is created once the
		// platform keys are already registered.
		mShareAPI = UMShareAPI.get(this);

		// Turns off the SDK's own toast tips and its logging flag for the rest of the process, not
		// just this screen.
		Config.IsToastTip = false;
		Log.LOG = false;

	}

	protected void loginWeixin() {
		// If the client app is missing, the user sees a toast and the activity closes without
		// starting authorization. loginSina has no such check and goes straight to OAuth.
		if (!mShareAPI.isInstall(this, SharePlatform.WEIXIN)) {
			Toast.makeText(this, "请安装微信", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		mShareAPI.doOauthVerify(this, SharePlatform.WEIXIN, umAuthListener);
	}

	protected void loginQq() {
		if (!mShareAPI.isInstall(this, SharePlatform.QQ)) {
			Toast.makeText(this, "请安装QQ", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		mShareAPI.doOauthVerify(this, SharePlatform.QQ, umAuthListener);
	}

	protected void loginSina() {
		mShareAPI.doOauthVerify(this, SharePlatform.SINA, umAuthListener);
	}

	/**
	 * Receives the completed WeixinLoginData, QqLoginData or SinaLoginData. The body here is
	 * empty, so the result is not used unless a subclass overrides this method.
	 */
	public void onAuthDataReady(Object data) {
	}

	private UMAuthListener umAuthListener = new UMAuthListener() {
		@Override
		public void onComplete(SharePlatform platform, int action, Map<String, String> data) {
			Log.d("ThirdLoginActivity", "onComplete " + platform);
			// Keys differ per platform. Any key absent from the map yields null through Map.get,
			// and that null is passed on to the setter unchanged.
			if (platform == SharePlatform.QQ) {
				// QQ 登陆
				qqData = new QqLoginData();
				qqData.setAuthTime(data.get("auth_time"));
				qqData.setUid(data.get("uid"));
				qqData.setRet(data.get("ret"));
				qqData.setPayToken(data.get("pay_token"));
				qqData.setPf(data.get("pf"));
				qqData.setSendInstall(data.get("sendinstall"));
				qqData.setPageType(data.get("page_type"));
				qqData.setAppId(data.get("appid"));
				qqData.setExpiresIn(data.get("expires_in"));
				qqData.setOpenId(data.get("openid"));
				qqData.setPfKey(data.get("pfkey"));
				qqData.setAccessToken(data.get("access_token"));

			} else if (platform == SharePlatform.WEIXIN) {
				// 微信登陆
				weixinData = new WeixinLoginData();

				weixinData.setExpiresIn(data.get("expires_in"));
				weixinData.setOpenId(data.get("openid"));
				weixinData.setRefreshToken(data.get("refresh_token"));
				weixinData.setScope(data.get("scope"));
				weixinData.setAccessToken(data.get("access_token"));
				weixinData.setUnionId(data.get("unionid"));

			} else if (platform == SharePlatform.SINA) {
				// 新浪登陆
				sinaData = new SinaLoginData();

				sinaData.setUid(data.get("uid"));
				sinaData.setExpiresIn(data.get("expires_in"));
				sinaData.setRefreshToken(data.get("refresh_token"));
				sinaData.setAccessToken(data.get("access_token"));
			}

			// The profile fetch is requested for any platform. For a platform other than the three
			// above, no data object is built here and the profile listener has no branch for it,
			// so nothing reaches onAuthDataReady.
			mShareAPI.getPlatformInfo(ThirdLoginActivity.this, platform, umGetUserInfoListener);
		}

		@Override
		public void onError(SharePlatform platform, int action, Throwable t) {
			finish();
		}

		@Override
		public void onCancel(SharePlatform platform, int action) {
			finish();
		}
	};

	/**
	 * Each branch writes into the object that umAuthListener created for the same platform, then
	 * delivers it. Unlike the authorization listener, errors and cancels here also show a toast
	 * before the activity closes.
	 */
	private UMAuthListener umGetUserInfoListener = new UMAuthListener() {
		@Override
		public void onComplete(SharePlatform platform, int action, Map<String, String> data) {
			Log.d("ThirdLoginActivity", "onComplete " + platform);
			if (platform == SharePlatform.WEIXIN) {
				weixinData.setSex(data.get("sex"));
				weixinData.setNickname(data.get("nickname"));
				weixinData.setProvince(data.get("province"));
				weixinData.setHeadImgUrl(data.get("headimgurl"));
				weixinData.setCountry(data.get("country"));
				weixinData.setCity(data.get("city"));

				onAuthDataReady(weixinData);

			} else if (platform == SharePlatform.QQ) {
				qqData.setProvince(data.get("province"));
				qqData.setGender(data.get("gender"));
				qqData.setScreenName(data.get("screen_name"));
				qqData.setProfileImageUrl(data.get("profile_image_url"));
				qqData.setCity(data.get("city"));

				onAuthDataReady(qqData);
			} else if (platform == SharePlatform.SINA) {
				// Sina's profile arrives as a JSON string under "result". If it is empty, missing
				// or not valid JSON, this fails like onError below.
				// Missing JSON keys become empty strings through optString.
				String result = data.get("result");

				if (!TextUtils.isEmpty(result)) {
					try {
						JSONObject jsonObject = new JSONObject(result);

						sinaData.setScreenName(jsonObject.optString("screen_name"));
						sinaData.setLocation(jsonObject.optString("location"));
						sinaData.setDescription(jsonObject.optString("description"));
						sinaData.setProfileImageUrl(jsonObject.optString("profile_image_url"));
						sinaData.setGender(jsonObject.optString("gender"));
						sinaData.setAvatarLarge(jsonObject.optString("avatar_large"));

						onAuthDataReady(sinaData);
					} catch (JSONException e) {
						e.printStackTrace();
						onError(platform, action, e);
					}
				} else {
					onError(platform, action, null);
				}
			}
		}

		@Override
		public void onError(SharePlatform platform, int action, Throwable t) {
			Toast.makeText(getApplicationContext(), "获取用户信息失败", Toast.LENGTH_SHORT).show();
			finish();
		}

		@Override
		public void onCancel(SharePlatform platform, int action) {
			Toast.makeText(getApplicationContext(), "取消登录", Toast.LENGTH_SHORT).show();
			finish();
		}
	};
}
