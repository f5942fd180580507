/*
 * Dialog click listener that reports the answer "0" to shareTarget.onError. It ignores which
 * dialog and button fired it, so one instance can serve any button; CloseShopCancelListener and
 * ShopCloseListener inherit this unchanged.
 */
package com.valdevik.yunmai.tool;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.valdevik.callback.ShareTarget;

/**
 * 云卖对话框的“关闭云卖”按钮：把回答 "0" 交给 shareTarget.onError
 */
class CloseShopListener implements DialogInterface.OnClickListener {
	private final ShareTarget shareTarget;

	CloseShopListener(ShareTarget shareTarget, AlertDialog.Builder builder) {
		this.shareTarget = shareTarget;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		shareTarget.onError("0");
	}
}
