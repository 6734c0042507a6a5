/*
 * Stand-in for the sharing SDK's platform keys: the stand-in talks to the client apps by
 * package, so it keeps no keys.
 */
package com.umeng.socialize;

public class PlatformConfig {

	public static void setWeixin(String appId, String appSecret) {
	}

	public static void setSinaWeibo(String appKey, String appSecret) {
	}

	public static void setQQZone(String appId, String appKey) {
	}
}
