/*
 * Stand-in for the sign-in SDK's log helper: a(tag, msg) logs while b is true.
 */
package com.umeng.socialize.utils;

public class g_2 {
	public static boolean b = true;

	public static void a(String tag, String msg) {
		if (b) {
			android.util.Log.d(tag, msg);
		}
	}
}
