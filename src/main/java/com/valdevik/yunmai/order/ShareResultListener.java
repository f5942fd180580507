/*
 * Reports the result of a social share with a short toast on the given activity. Status 200 gets
 * one suffix, and any other status gets a failure suffix with the code in brackets.
 */
package com.valdevik.yunmai.order;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareResultListener implements SocializeListeners.SnsPostListener {
	private final Activity activity;
	final ShareFragment controller;

	ShareResultListener(ShareFragment s, Activity activity2) {
		controller = s;
		activity = activity2;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onComplete(com.umeng.socialize.bean.SHARE_MEDIA socialMedia, int status, com.umeng.socialize.bean.SocializeEntity socialEntity) {
		String message2 = "分享";
		if (status == 200) {
			message2 = message2 + "成功";
		} else {
			// Example: status 40000 makes the message end in "[40000]".
			message2 = message2 + "失败 [" + status + "]";
		}
		Toast.makeText(activity, message2, Toast.LENGTH_SHORT).show();
	}
}
