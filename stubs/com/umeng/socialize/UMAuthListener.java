/*
 * Stand-in for the sign-in SDK: the outcome of an authorization or a profile request.
 */
package com.umeng.socialize;

import java.util.Map;

import share.SharePlatform;

public interface UMAuthListener {
	void onComplete(SharePlatform platform, int action, Map<String, String> data);

	void onError(SharePlatform platform, int action, Throwable t);

	void onCancel(SharePlatform platform, int action);
}
