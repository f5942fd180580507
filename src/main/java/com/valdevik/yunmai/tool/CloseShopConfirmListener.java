/*
 * Adds nothing to LogoutListener, so any click reports "1" through shareTarget.onError, whatever
 * the dialog or button.
 */
package com.valdevik.yunmai.tool;

import android.app.AlertDialog;

import com.valdevik.callback.ShareTarget;

/**
 * 关闭云卖对话框的“确定”按钮：同 LogoutListener，把回答 "1" 交给 shareTarget.onError
 */
class CloseShopConfirmListener extends LogoutListener {
	CloseShopConfirmListener(ShareTarget shareTarget, AlertDialog.Builder builder) {
		super(shareTarget, builder);
	}
}
