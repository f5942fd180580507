/*
 * Opens the system image picker from the owning fragment. The chosen picture comes back to that
 * fragment's onActivityResult under requestCode. The one-argument constructor uses code 1.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * 从相册选择照片，结果由 onActivityResult 的请求码处理：证件照 1，证书照 2
 */
class PicClickListener implements View.OnClickListener {
	final NavigationFragment owner;
	final int requestCode;

	PicClickListener(NavigationFragment owner) {
		this(owner, 1);
	}

	PicClickListener(NavigationFragment owner, int requestCode) {
		this.owner = owner;
		this.requestCode = requestCode;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		owner.startActivityForResult(intent, requestCode);
	}
}
