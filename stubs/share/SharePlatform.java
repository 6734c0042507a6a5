/*
 * Stand-in for the sharing and sign-in SDK: the platforms it shares to and signs in with, each
 * with the package of its client app.
 */
package share;

public enum SharePlatform {
	WEIXIN("com.tencent.mm"),
	WEIXIN_CIRCLE("com.tencent.mm"),
	QQ("com.tencent.mobileqq"),
	SINA("com.sina.weibo");

	public final String clientPackage;

	SharePlatform(String clientPackage) {
		this.clientPackage = clientPackage;
	}
}
