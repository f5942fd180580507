/*
 * Callback contract: share receives content to share, and onError receives one result string.
 */
package com.valdevik.callback;

import android.content.Context;

/**
 * 通用回调：share 传递内容（分享或多个值），onError 传递一个结果值
 */
public interface ShareTarget {

	void share(Context context, String title, String content, String url, String imageUrl);

	void onError(String result);
}
