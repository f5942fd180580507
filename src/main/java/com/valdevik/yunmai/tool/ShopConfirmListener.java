package com.valdevik.yunmai.tool;

import android.content.DialogInterface;

import com.valdevik.callback.ShareTarget;

/**
 * 云卖对话框的“确定”按钮：把回答 "1" 交给 shareTarget.onError
 */
class ShopConfirmListener implements DialogInterface.OnClickListener {
	private final ShareTarget shareTarget;

	ShopConfirmListener(ShareTarget shareTarget) {
		this.shareTarget = shareTarget;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		shareTarget.onError("1");
	}
}
