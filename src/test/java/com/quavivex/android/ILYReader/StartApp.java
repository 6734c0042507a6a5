/*
 * Works as a launcher run through the test runner. The server listens on the port BookApi already
 * uses by default, so the app needs no address change. The test waits for a book title from the
 * server plus a fixed five seconds, then prints the text dump and renders the decor view with
 * native graphics into a PNG file.
 */
package com.quavivex.android.ILYReader;

import android.graphics.Bitmap;
import android.view.View;

import com.quavivex.android.ILYReader.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import bookservice.BookServer;

/**
 * The start command (README): starts the replacement book service, launches the app under
 * Robolectric, prints the text on the screen and saves target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class StartApp {

	@Test
	public void start() throws Exception {
		// the port of BookApi's default base address
		BookServer server = new BookServer(8866);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View root = activity.getWindow().getDecorView();
		Screens.waitFor(() -> Screens.texts(root).contains("万古神帝"));
		// gives the covers time to load
		Screens.waitFor(() -> false);
		System.out.println(Screens.texts(root));
		// The bitmap takes the decor view's laid-out size. If the target folder does not exist,
		// FileOutputStream throws.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		server.stop();
	}
}
