/*
 * Click listener that opens the system image picker over external media with request code 1. The
 * owner's onActivityResult then receives the chosen image under that code.
 */
package com.valdevik.yunmai;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * 点击头像：从相册选择图片，结果由 MainActivity 的请求码 1 处理（裁剪上传）
 */
class ShopImageClickListener implements View.OnClickListener {
	final MainActivity owner;

	ShopImageClickListener(MainActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		owner.startActivityForResult(intent, 1);
	}
}
