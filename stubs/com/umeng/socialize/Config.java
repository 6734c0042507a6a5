/*
 * Stand-in for the sharing SDK's settings; the stand-in shows no toasts of its own.
 */
package com.umeng.socialize;

public class Config {
	public static boolean IsToastTip = true;
}
