/*
 * Shows a share picker for QQ, Sina Weibo, WeChat friends and WeChat Moments, and sends a
 * ShareContentBean through the Umeng social SDK. start puts the bean into the Intent, and onCreate
 * sets up the SDK and binds one button per platform. A click runs shareTo, which reads the bean,
 * then either shares text, title, link and image directly or, for share type 1, loads the image in
 * the background and shares a composed card bitmap. A single ShareAction and listener are shared
 * by all paths. Success, error and cancel each show a toast and finish the activity, and only
 * success notifies the bean's own listener.
 */
package com.quavivex.android.thirdparty;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import share.SharePlatform;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ThirdShareActivity extends AppCompatActivity {

	private UMShareAPI mShareAPI;
	private ShareAction mShareAction ;
	public static final String EXTRA_SHARE_CONTENT = "EXTRA_SHARE_CONTENT";
	private ShareContentBean mShareContent;

	/**
	 * The bean must be Parcelable because it is passed as an Intent extra. shareTo reads it back
	 * under the same key.
	 */
	public static void start(Context context, ShareContentBean bean) {
		Intent intent = new Intent(context, ThirdShareActivity.class);
		intent.putExtra(EXTRA_SHARE_CONTENT, bean);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_third_share);
		initShareSdk();
		bindClickListeners();
	}

	/**
	 * On API 23 and later it asks for permissions with request code 151 and continues without
	 * waiting for the answer. It then registers the platform keys, creates the shared ShareAction
	 * and turns off the SDK's own toasts and logging.
	 */
	private void initShareSdk() {
		if (Build.VERSION.SDK_INT >= 23) {
			String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
			ActivityCompat.requestPermissions(this, mPermissionList, 151);
		}
		PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET");
		PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		// One ShareAction is reused for every share, so each call sets its platform and callback
		// again.
		mShareAction = new ShareAction(this);
		mShareAPI = UMShareAPI.get(this);
		Config.IsToastTip = false;
		/** 设置是否打印sdk中的log信息 */
		Log.LOG = false;
	}
	private void bindClickListeners() {
		// Stretches the window to fill the screen whatever size the layout's root declares.
		this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		findViewById(R.id.tv_shareQQ).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareTo(SharePlatform.QQ);
			}
		});
		findViewById(R.id.tv_shareSina).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareTo(SharePlatform.SINA);
			}
		});
		findViewById(R.id.tv_shareWXCircle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareTo(SharePlatform.WEIXIN_CIRCLE);
			}
		});
		findViewById(R.id.tv_shareWXFriend).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareTo(SharePlatform.WEIXIN);
			}
		});
		findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ThirdShareActivity.this.finish();
			}
		});

	}

	/**
	 * The one callback for all shares. Each branch ends the activity, so at most one share result
	 * is handled per launch.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SharePlatform platform) {
			Toast.makeText(ThirdShareActivity.this, " 分享成功", Toast.LENGTH_SHORT).show();
			// mShareContent is assigned only in shareTo. The null check covers a callback that
			// arrives before any share was started.
			if (mShareContent != null && mShareContent.getShareListener() != null ) {
				mShareContent.getShareListener().onShareResult(ThirdShareActivity.this, mShareContent.getShareId(), platform);
			}
			finish();
		}

		@Override
		public void onError(SharePlatform platform, Throwable t) {
			Toast.makeText(ThirdShareActivity.this, " 分享失败", Toast.LENGTH_SHORT).show();
			finish();
		}

		@Override
		public void onCancel(SharePlatform platform) {
			Toast.makeText(ThirdShareActivity.this, " 分享取消", Toast.LENGTH_SHORT).show();
			finish();
		}
	};

	public static ShareContentBean createShareContent() {
		return new ShareContentBean();
	}

	/**
	 * Goes ahead when the target app is installed, or always for Sina. Otherwise it only shows an
	 * install hint for WeChat or QQ.
	 */
	private void shareTo(SharePlatform platform) {
		if (mShareAPI.isInstall(this, platform) || (platform == SharePlatform.SINA) ) {
			mShareContent = getIntent().getParcelableExtra(EXTRA_SHARE_CONTENT);

			UMImage media;

			// A path that begins with the file separator is treated as a local file, and anything
			// else is passed to UMImage as a URL string.
			if (!TextUtils.isEmpty(mShareContent.getShareImageUrl()) && mShareContent.getShareImageUrl().startsWith(File.separator)) {
				media = new UMImage(ThirdShareActivity.this, new File(mShareContent.getShareImageUrl()));
			} else {
				media = new UMImage(ThirdShareActivity.this, mShareContent.getShareImageUrl());
			}

			if (SharePlatform.SINA == platform) {
				// Sina gets the link appended to its text, for example text "A" and link "B"
				// become "AB". The bean is changed in place, so the image flow and the listener
				// see the changed text too.
				mShareContent.setShareContent(String.format("%s%s", mShareContent.getShareContent(), mShareContent.getShareTargetUrl()));
			}
			// 1: 图片分享
			if (mShareContent.getShareType() == 1) {
				shareWithImage(mShareContent.getShareImageUrl(), platform);
			} else {
				mShareAction
						.setPlatform(platform)
						.setCallback(umShareListener)
						.withText(mShareContent.getShareContent())
						.withTitle(mShareContent.getShareTitle())
						.withTargetUrl(mShareContent.getShareTargetUrl())
						.withMedia(media)
						.share();
			}
		} else {
			if (platform == SharePlatform.WEIXIN || platform == SharePlatform.WEIXIN_CIRCLE) {
				Toast.makeText(this, "请安装微信", Toast.LENGTH_SHORT).show();
			} else if (platform == SharePlatform.QQ) {
				Toast.makeText(this, "请安装QQ", Toast.LENGTH_SHORT).show();
			}
		}

	}


	/**
	 * Loads the bitmap off the main thread. onPostExecute runs on the main thread, which is needed
	 * because shareWith inflates views and starts the share.
	 */
	private void shareWithImage(String imageUrl, final SharePlatform platform) {
		AsyncTask task = new AsyncTask() {
			@Override
			protected Object doInBackground(Object[] objects) {
				return loadBitmap((String[]) objects);
			}

			@Override
			protected void onPostExecute(Object o) {
				shareWith((Bitmap) o);
			}

			protected Bitmap loadBitmap(String... strings) {
				// Uses the same local-or-remote rule as shareTo: a leading separator means a
				// decode from disk, and anything else means a download.
				if (!TextUtils.isEmpty(strings[0]) && strings[0].startsWith(File.separator)) {
					return BitmapFactory.decodeFile(strings[0]);
				}
				return downloadBitmap(strings[0]);
			}

			protected void shareWith(Bitmap bitmap) {
				// A failed load or decode returns null. In that case it falls back to the plain
				// share with text, title and the image location.
				if (bitmap != null) {
					// The composed card already shows the title, author and text, so this share
					// sends only the image and the link.
					UMImage media = new UMImage(ThirdShareActivity.this, buildShareImage(mShareContent, bitmap));
					mShareAction
							.setPlatform(platform)
							.setCallback(umShareListener)
							.withTargetUrl(mShareContent.getShareTargetUrl())
							.withMedia(media)
							.share();
				} else {
					UMImage media = new UMImage(ThirdShareActivity.this, mShareContent.getShareImageUrl());
					mShareAction
							.setPlatform(platform)
							.setCallback(umShareListener)
							.withText(mShareContent.getShareContent())
							.withTitle(mShareContent.getShareTitle())
							.withTargetUrl(mShareContent.getShareTargetUrl())
							.withMedia(media)
							.share();
				}
			}
		};

		task.execute(new String[]{imageUrl});
	}
	/**
	 * Inflates a card layout, fills it with the cover, title, author and text, and renders it into
	 * a bitmap. Measuring with UNSPECIFIED lets the view take its natural size, and layout must
	 * run before getDrawingCache so the cache has bounds to draw.
	 */
	private Bitmap buildShareImage(ShareContentBean content, Bitmap bitmap) {
		View view = getLayoutInflater().inflate(R.layout.test_layout, null);
		TextView tv_shareContent = view.findViewById(R.id.tv_shareContent);
		TextView tv_author = view.findViewById(R.id.tv_author);
		TextView tv_bookname = view.findViewById(R.id.tv_bookname);
		ImageView iv_bookcover = view.findViewById(R.id.iv_bookcover);
		iv_bookcover.setImageBitmap(bitmap);
		tv_bookname.setText(content.getShareTitle());
		tv_author.setText("作者：" + content.getShareAuthor());
		tv_shareContent.setText(content.getShareContent());
		view.setDrawingCacheEnabled(true);
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		return view.getDrawingCache();
	}

	/**
	 * Returns null on a malformed URL, on an I/O failure, or when the stream does not decode as an
	 * image. Callers treat null as the signal to fall back.
	 */
	public Bitmap downloadBitmap(String imageUrl) {
		Bitmap bitmap = null;
		try {
			URL url = new URL(imageUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (MalformedURLException e) {
			System.out.println("[getNetWorkBitmap->]MalformedURLException");
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("[getNetWorkBitmap->]IOException");
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Hands the result to the SDK, so it can finish share flows that return through this
		// activity and then call umShareListener.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
}
