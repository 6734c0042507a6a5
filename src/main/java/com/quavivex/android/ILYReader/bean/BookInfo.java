/*
 * Public fields that Gson fills by matching JSON keys to field names; absent keys keep Java
 * defaults.
 */
package com.quavivex.android.ILYReader.bean;

/**
 * A book as the book service sends it; starLevel is out of 10, so the adapters halve it.
 */
public class BookInfo {
	public int bookId;
	public String bookName;
	public String author;
	public String introduce;
	public String coverPath;
	public String bookType;
	public String keyword;
	public int starLevel;
	public int readerCount;
}
