/*
 * Records the outcome of a share as a stats event. It also implements Parcelable with no state, so
 * an instance can be passed inside a Parcel. Restoring one only builds an empty listener.
 */
package com.quavivex.android.ILYReader.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import cn.StatsManager;

import com.quavivex.android.thirdparty.ShareContentBean;

import share.SharePlatform;

public class ShareContentListener implements ShareContentBean.ShareListener {

	public ShareContentListener() {
	}

	@Override
	public void onShareResult(Context context, String result,SharePlatform platform) {
		// The platform argument is not used. Only the result string varies between calls, and it
		// is recorded with the fixed arguments 9 and "BOOK_COMMENT".
		StatsManager.getInstance().recordEvent(StatsManager.getInstance().getReportTarget(), 9, "BOOK_COMMENT", result);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}

	public static Parcelable.Creator<ShareContentListener> CREATOR = new Parcelable.Creator<ShareContentListener>() {

		@Override
		public ShareContentListener createFromParcel(Parcel source) {
			return new ShareContentListener(source);
		}

		@Override
		public ShareContentListener[] newArray(int size) {
			return new ShareContentListener[size];
		}
	};

	public ShareContentListener(Parcel in) {
	}
}
