/*
 * Stand-in for the sharing SDK's log switch: false silences what the stand-in logs.
 */
package com.umeng.socialize.utils;

public class Log {
	public static boolean LOG = true;
}
