/*
 * Public string fields only; createTime is kept as unparsed text.
 */
package com.quavivex.android.ILYReader.bean;

public class MyMessageBean {
	public String msgTitle;
	public String msgContent;
	public String createTime;
}
