/*
 * Stand-in for the WeChat SDK (a billing service, not rebuilt): a request from WeChat.
 */
package com.tencent.mm.sdk.modelbase;

/**
 * Empty, unlike the SDK's abstract BaseReq, which has its own fields.
 */
public class BaseReq {
}
