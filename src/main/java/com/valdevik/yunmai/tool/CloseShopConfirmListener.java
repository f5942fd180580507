package com.valdevik.yunmai.tool;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.valdevik.callback.ShareTarget;

/**
 * 关闭云卖对话框的“确定”按钮：把回答 "1" 交给 shareTarget.onError
 */
class CloseShopConfirmListener implements DialogInterface.OnClickListener {
	private final ShareTarget shareTarget;
	private final AlertDialog.Builder builder;

	CloseShopConfirmListener(ShareTarget shareTarget, AlertDialog.Builder builder) {
		this.shareTarget = shareTarget;
		this.builder = builder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		shareTarget.onError("1");
	}
}
