/*
 * Holds the fields of one share request (id, text, title, image location, target link, author,
 * type and an optional result listener) and carries them between components as a Parcelable.
 * Callers build it with chained setters and call launch, which hands it to ThirdShareActivity
 * inside an Intent. The share type selects the flow there: 1 builds a composite image, while any
 * other value does a plain text-and-media share.
 */
package com.quavivex.android.thirdparty;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import share.SharePlatform;

public class ShareContentBean implements Parcelable {

	private String shareId;
	private String shareContent;
	private String shareTitle;
	private String shareImageUrl;
	private String shareTargetUrl;
	private String shareAuthor;
	/**
	 * ThirdShareActivity treats 1 as an image share and every other value, including the default
	 * 0, as a plain share.
	 */
	private int shareType;
	/**
	 * Must itself be Parcelable, because it is written into the parcel together with the rest of
	 * the bean.
	 */
	private ShareListener shareListener;

	/**
	 * Reads the fields in exactly the order writeToParcel writes them. Reordering either method
	 * without the other shifts every later field into the wrong slot.
	 */
	public ShareContentBean(Parcel in) {
		this.shareId = in.readString();
		this.shareContent = in.readString();
		this.shareTitle = in.readString();
		this.shareImageUrl = in.readString();
		this.shareTargetUrl = in.readString();
		this.shareAuthor = in.readString();
		this.shareType = in.readInt();
		this.shareListener = in.readParcelable(ShareListener.class.getClassLoader());
	}

	public ShareContentBean() {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(shareId);
		dest.writeString(shareContent);
		dest.writeString(shareTitle);
		dest.writeString(shareImageUrl);
		dest.writeString(shareTargetUrl);
		dest.writeString(shareAuthor);
		dest.writeInt(shareType);
		dest.writeParcelable(shareListener, flags);
	}

	/**
	 * Android looks up this static field by name to rebuild the bean from a parcel. Its two
	 * helpers only wrap the constructor and the array allocation.
	 */
	public static Parcelable.Creator<ShareContentBean> CREATOR = new Parcelable.Creator<ShareContentBean>() {
		@Override
		public ShareContentBean createFromParcel(Parcel source) {
			return readFromParcel(source);
		}

		@Override
		public ShareContentBean[] newArray(int size) {
			return newShareContentBeanArray(size);
		}

		public ShareContentBean readFromParcel(Parcel source) {
			return new ShareContentBean(source);
		}

		public ShareContentBean[] newShareContentBeanArray(int size) {
			return new ShareContentBean[size];
		}
	};

	public ShareListener getShareListener() {
		return shareListener;
	}

	public String getShareId() {
		return shareId;
	}

	public String getShareContent() {
		return shareContent;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public String getShareImageUrl() {
		return shareImageUrl;
	}

	public String getShareTargetUrl() {
		return shareTargetUrl;
	}

	public String getShareAuthor() {
		return shareAuthor;
	}
	public int getShareType() {
		return shareType;
	}

	/**
	 * Each setter returns this, so calls can be chained, for example new
	 * ShareContentBean().setShareTitle(t).setShareType(1).launch(ctx).
	 */
	public ShareContentBean setShareId(String shareId) {
		this.shareId = shareId;
		return this;
	}

	public ShareContentBean setShareContent(String shareContent) {
		this.shareContent = shareContent;
		return this;
	}

	public ShareContentBean setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
		return this;
	}

	public ShareContentBean setShareImageUrl(String shareImageUrl) {
		this.shareImageUrl = shareImageUrl;
		return this;
	}

	public ShareContentBean setShareTargetUrl(String shareTargetUrl) {
		this.shareTargetUrl = shareTargetUrl;
		return this;
	}

	public ShareContentBean setShareListener(ShareListener listener) {
		this.shareListener =listener ;
		return this;
	}


	public ShareContentBean setShareAuthor(String shareAuthor) {
		this.shareAuthor = shareAuthor;
		return this;
	}

	public ShareContentBean setShareType(int shareType) {
		this.shareType= shareType;
		return this;
	}

	/**
	 * Opens the share picker with this bean. The activity gets a parcelled copy, so later changes
	 * to this instance do not reach it.
	 */
	public void launch(Context context){
		ThirdShareActivity.start(context,this);
	}

	/**
	 * Extends Parcelable so a listener can travel inside the Intent along with the bean. It is
	 * called back only after a successful share.
	 */
	public static interface ShareListener extends Parcelable{
		public void onShareResult(Context context, String shareId, SharePlatform platform);
	}
}
