/*
 * Stand-in for the WeChat SDK (a billing service, not rebuilt). handleIntent reads the result
 * that WeChat's intent carries, the extras "type" and "errCode", and hands it to onResp. An
 * intent that carries no result answers unpaid: a payment (type 5) with errCode -1.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

	public static final String EXTRA_TYPE = "type";
	public static final String EXTRA_ERR_CODE = "errCode";

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				// Returns true for any intent, whereas the SDK returns false for one that did not
				// come from WeChat.
				handler.onResp(new BaseResp(intent.getIntExtra(EXTRA_TYPE, 5), intent.getIntExtra(EXTRA_ERR_CODE, -1)));
				return true;
			}
		};
	}
}
