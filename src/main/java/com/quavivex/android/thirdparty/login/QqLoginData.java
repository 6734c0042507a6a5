/*
 * Holds one login's token and profile values as public strings, each also settable through a
 * setter that assigns without checks, so null or any text is kept as given.
 */
package com.quavivex.android.thirdparty.login;

/**
 * A QQ login: the token fields from authorization, then the profile fields.
 */
public class QqLoginData {

	/**
	 * Even counts and times such as expiresIn and authTime are strings, left for callers to parse.
	 */
	public String authTime;
	public String uid;
	public String ret;
	public String payToken;
	public String pf;
	public String sendInstall;
	public String pageType;
	public String appId;
	public String expiresIn;
	public String openId;
	public String pfKey;
	public String accessToken;
	/**
	 * Fields that are never set stay null.
	 */
	public String province;
	public String gender;
	public String screenName;
	public String profileImageUrl;
	public String city;

	/**
	 * Setters only assign; none of them derive or normalise other fields.
	 */
	public void setAuthTime(String authTime) {
		this.authTime = authTime;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setPayToken(String payToken) {
		this.payToken = payToken;
	}

	public void setPf(String pf) {
		this.pf = pf;
	}

	public void setSendInstall(String sendInstall) {
		this.sendInstall = sendInstall;
	}

	public void setPageType(String pageType) {
		this.pageType = pageType;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setExpiresIn(String expiresIn) {
		this.expiresIn = expiresIn;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setPfKey(String pfKey) {
		this.pfKey = pfKey;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void setProfileImageUrl(String profileImageUrl) {
		this.profileImageUrl = profileImageUrl;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
