/*
 * Stand-in for the sharing SDK: the outcome of a share.
 */
package com.umeng.socialize;

import share.SharePlatform;

public interface UMShareListener {
	void onResult(SharePlatform platform);

	void onError(SharePlatform platform, Throwable t);

	void onCancel(SharePlatform platform);
}
