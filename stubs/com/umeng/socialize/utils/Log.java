/*
 * Stand-in for the sharing and sign-in SDK's log helper: d(tag, msg) logs while LOG is true, and
 * false silences what the stand-in logs.
 */
package com.umeng.socialize.utils;

public class Log {
	public static boolean LOG = true;

	public static void d(String tag, String msg) {
		if (LOG) {
			android.util.Log.d(tag, msg);
		}
	}
}
