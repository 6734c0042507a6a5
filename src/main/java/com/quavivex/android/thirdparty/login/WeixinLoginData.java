/*
 * Holds one login's token and profile values as public strings, each also settable through a
 * setter that assigns without checks, so null or any text is kept as given.
 */
package com.quavivex.android.thirdparty.login;

/**
 * A WeChat login: the token fields from authorization, then the profile fields.
 */
public class WeixinLoginData {

	/**
	 * Like expiresIn, sex is a string here, not a number or enum, so callers interpret its text.
	 */
	public String expiresIn;
	public String openId;
	public String refreshToken;
	public String scope;
	public String accessToken;
	public String unionId;
	public String sex;
	public String nickname;
	public String province;
	public String headImgUrl;
	public String country;
	public String city;

	/**
	 * Setters just assign; fields never set stay null, and the public fields can be written
	 * directly too.
	 */
	public void setExpiresIn(String expiresIn) {
		this.expiresIn = expiresIn;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
