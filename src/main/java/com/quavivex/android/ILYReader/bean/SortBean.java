/*
 * Public fields; Gson matches isempty only against a JSON key spelled exactly so.
 */
package com.quavivex.android.ILYReader.bean;

public class SortBean {
	public String name;
	public boolean isempty;
}
