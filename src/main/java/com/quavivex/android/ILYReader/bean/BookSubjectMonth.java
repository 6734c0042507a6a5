/*
 * Public fields only; endDate and the other texts stay unparsed strings.
 */
package com.quavivex.android.ILYReader.bean;

public class BookSubjectMonth {
	public String subjectName;
	public int bookNum;
	public String memo;
	public String endDate;
	public String subjectPic;
}
