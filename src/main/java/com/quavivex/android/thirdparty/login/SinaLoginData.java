/*
 * Holds one login's token and profile values as public strings, each also settable through a
 * setter that assigns without checks, so null or any text is kept as given.
 */
package com.quavivex.android.thirdparty.login;

/**
 * A Sina login: the token fields from authorization, then the profile fields.
 */
public class SinaLoginData {

	/**
	 * expiresIn is a string too, left for callers to parse; unset fields stay null.
	 */
	public String uid;
	public String expiresIn;
	public String refreshToken;
	public String accessToken;
	public String screenName;
	public String location;
	public String description;
	public String profileImageUrl;
	public String gender;
	public String avatarLarge;

	/**
	 * Each setter only assigns its one field.
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setExpiresIn(String expiresIn) {
		this.expiresIn = expiresIn;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setProfileImageUrl(String profileImageUrl) {
		this.profileImageUrl = profileImageUrl;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setAvatarLarge(String avatarLarge) {
		this.avatarLarge = avatarLarge;
	}
}
