/*
 * A rank's name with its books, as public fields for Gson.
 */
package com.quavivex.android.ILYReader.bean;

import java.util.List;

public class RankInfoBean {
	public String rankName;
	public List<BookInfo> bookList;
}
