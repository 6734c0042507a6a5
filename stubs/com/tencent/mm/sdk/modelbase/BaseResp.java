/*
 * Stand-in for the WeChat SDK (a billing service, not rebuilt): WeChat's answer, its type
 * (5 for a payment) and its errCode (0 paid, -1 failed, -2 cancelled).
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

	public int errCode;
	private int type;

	/**
	 * The SDK's BaseResp is abstract, and its subclasses supply getType.
	 */
	public BaseResp(int type, int errCode) {
		this.type = type;
		this.errCode = errCode;
	}

	public int getType() {
		return type;
	}
}
