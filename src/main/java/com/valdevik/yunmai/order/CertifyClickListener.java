package com.valdevik.yunmai.order;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * 从相册选择证书照片，结果由 onActivityResult 的请求码 2 处理
 */
class CertifyClickListener implements View.OnClickListener {
	final AgentApplyFragment owner;

	CertifyClickListener(AgentApplyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		owner.startActivityForResult(intent, 2);
	}
}
