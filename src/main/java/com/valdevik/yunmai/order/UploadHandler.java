/*
 * Starts the type 1 avatar upload on its fragment whenever any message arrives, ignoring the
 * message's contents; SaveBackgroundTask sends that message once the crop has been saved.
 */
package com.valdevik.yunmai.order;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

class UploadHandler extends Handler {

	final AvatarCropFragment owner;

	UploadHandler(AvatarCropFragment owner) {
		this.owner = owner;
	}

	@SuppressLint("HandlerLeak")
	@Override
	public void handleMessage(Message msg) {

		owner.uploadImage(1, "http://www.shop.example/store/index.php?act=image_upload&op=uploadPic", "");
	}
}
