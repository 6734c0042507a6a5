/*
 * Gson fills the fields; getItemType returns type unchecked, so an unexpected value reaches the
 * multi-item adapter as is.
 */
package com.quavivex.android.ILYReader.bean;

import java.util.List;

import adapter.MultiItemEntity;

/**
 * One recommend section; type 1 to 5 picks its layout.
 */
public class MainRecommendInfo implements MultiItemEntity {
	public int id;
	public String name;
	public int type;
	public List<BookInfo> bookList;

	@Override
	public int getItemType() {
		return type;
	}
}
