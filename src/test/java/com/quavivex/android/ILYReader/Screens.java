/*
 * Tests compare screens by the newline-joined text dump built here. They wait with the polling
 * loop because server answers and image loads finish only after the main looper has run further.
 */
package com.quavivex.android.ILYReader;

import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the app's Robolectric runs: waiting on the main looper, installing a client app,
 * reading the screen.
 */
public class Screens {

	/**
	 * Runs the main looper until the condition holds, for at most five seconds.
	 */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		// The condition is checked first, so one that already holds returns at once. On timeout
		// the loop simply ends without failing, and the caller's own assertion reports it.
		while (!condition.call() && System.currentTimeMillis() < end) {
			// The real sleep gives background threads time, while idleFor runs the main looper
			// tasks due within the next 20 ms of Robolectric's clock.
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	/**
	 * Installs a client app on the device.
	 */
	public static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/**
	 * The texts that the view shows, a line each, in layout order.
	 */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		texts(view, out);
		return out.toString();
	}

	private static void texts(View view, StringBuilder out) {
		// A view that is hidden or has no visible rectangle is skipped together with all its
		// children, including list rows laid out below the screen.
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		// Empty texts add no line; a view group that is also a text view still visits its
		// children.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
