/*
 * Stand-in for the image loading library: fetches the image at a URL off the main thread and
 * sets it on the view; a null, empty or failing URL leaves the view as it was.
 */
package com.android.image.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

	private static final ImageLoader INSTANCE = new ImageLoader();
	private final ExecutorService executor = Executors.newFixedThreadPool(2);
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static ImageLoader getInstance() {
		return INSTANCE;
	}

	public void displayImage(Context context, final String url, final ImageView view) {
		if (TextUtils.isEmpty(url) || view == null) {
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try (InputStream in = new URL(url).openStream()) {
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					if (bitmap != null) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								view.setImageBitmap(bitmap);
							}
						});
					}
				} catch (Exception e) {
					android.util.Log.d("ImageLoader", "failed " + url + ": " + e);
				}
			}
		});
	}
}
