/*
 * Receives the WeChat SDK's callbacks for a payment, turns the payment result into a
 * "pay_complete" broadcast and then closes itself. Both onCreate and onNewIntent pass the incoming
 * intent to the SDK, which calls back onReq or onResp on this activity.
 */
package com.quavivex.android.ILYReader.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import util.LogUtil;

/**
 * 微信支付
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI api;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	api = WXAPIFactory.createWXAPI(this,"YOUR_WEIXIN_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that a later getIntent call returns this newest intent and
		// not the one that first started the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {		
		LogUtil.d("xzy", "errCode =" + resp.errCode);
    	if(resp.getType() == 5){//微信支付
			// Only error codes 0, -1 and -2 send a broadcast: 0 carries result 1, while -1 and -2
			// carry result 0 with different messages. Any other code sends nothing, but the
			// activity still finishes.
			if (resp.errCode == 0) {
				Intent complete = new Intent("pay_complete");
				complete.putExtra("result", 1);
				complete.putExtra("msg", "支付成功");
				sendBroadcast(complete);
			} else if (resp.errCode == -1 ) {
				Intent complete = new Intent("pay_complete");
				complete.putExtra("result", 0);
				complete.putExtra("msg", "支付失败");
				sendBroadcast(complete);
			} else if (resp.errCode == -2 ) {
				Intent complete = new Intent("pay_complete");
				complete.putExtra("result", 0);
				complete.putExtra("msg", "取消支付");
				sendBroadcast(complete);
			}
    		// Finishing is tied to the payment type, so other response types leave this activity
    		// open.
    		finish();
    	}
	}

}
