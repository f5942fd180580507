package com.valdevik.yunmai.tool;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 领取通知对话框的“取消”按钮
 */
class NotificationCancelListener implements DialogInterface.OnClickListener {
	private final AlertDialog.Builder builder;

	NotificationCancelListener(AlertDialog.Builder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		builder.create().cancel();
	}
}
