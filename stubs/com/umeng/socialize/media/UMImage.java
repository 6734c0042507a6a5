/*
 * Stand-in for the sharing SDK's image: a file, a URL, or a bitmap that is saved to a file in
 * the cache folder so that it can be handed on.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UMImage {

	public File file;
	public String url;

	public UMImage(Context context, File file) {
		this.file = file;
	}

	public UMImage(Context context, String url) {
		this.url = url;
	}

	public UMImage(Context context, Bitmap bitmap) {
		File image = new File(context.getCacheDir(), "share_image.png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			this.file = image;
		} catch (IOException e) {
			android.util.Log.d("UMImage", "not saved: " + e);
		}
	}
}
