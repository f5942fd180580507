/*
 * Dialog click listener that reports the answer "1" to shareTarget.onError whatever button was
 * pressed. CloseShopConfirmListener, NotificationConfirmListener and ShopConfirmListener inherit
 * this unchanged.
 */
package com.valdevik.yunmai.tool;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.valdevik.callback.ShareTarget;

/**
 * 云卖对话框的“注销当前帐号”按钮：把回答 "1" 交给 shareTarget.onError
 */
class LogoutListener implements DialogInterface.OnClickListener {
	private final ShareTarget shareTarget;

	LogoutListener(ShareTarget shareTarget, AlertDialog.Builder builder) {
		this.shareTarget = shareTarget;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		shareTarget.onError("1");
	}
}
