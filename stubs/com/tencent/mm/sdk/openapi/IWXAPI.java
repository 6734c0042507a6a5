/*
 * Stand-in for the WeChat SDK (a billing service, not rebuilt).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/**
 * The SDK's IWXAPI has many more methods than handleIntent.
 */
public interface IWXAPI {
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
