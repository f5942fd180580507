package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng social SDK's platform list (the SDK is not served by any registry).
 * Only the platforms the app names.
 */
public enum SHARE_MEDIA {
	SINA, QQ, RENREN, DOUBAN
}
