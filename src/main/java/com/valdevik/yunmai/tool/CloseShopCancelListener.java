/*
 * Adds nothing to CloseShopListener, so any click reports "0" through shareTarget.onError,
 * whichever button was pressed.
 */
package com.valdevik.yunmai.tool;

import android.app.AlertDialog;

import com.valdevik.callback.ShareTarget;

/**
 * 关闭云卖对话框的“关闭云卖”按钮：同 CloseShopListener，把回答 "0" 交给 shareTarget.onError
 */
class CloseShopCancelListener extends CloseShopListener {
	CloseShopCancelListener(ShareTarget shareTarget, AlertDialog.Builder builder) {
		super(shareTarget, builder);
	}
}
