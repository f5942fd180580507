/*
 * Adds nothing to LogoutListener, so any click passes "1" to shareTarget.onError, and the builder
 * argument is only passed up.
 */
package com.valdevik.yunmai.tool;

import android.app.AlertDialog;

import com.valdevik.callback.ShareTarget;

/**
 * 领取通知对话框的“确定”按钮：同 LogoutListener，把回答 "1" 交给 shareTarget.onError
 */
class NotificationConfirmListener extends LogoutListener {
	NotificationConfirmListener(ShareTarget shareTarget, AlertDialog.Builder builder) {
		super(shareTarget, builder);
	}
}
