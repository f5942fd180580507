package com.valdevik.yunmai.tool;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认对话框的“确定”按钮：关闭当前界面
 */
class ConfirmListener implements DialogInterface.OnClickListener {
	private final Context context;

	ConfirmListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		((Activity) context).finish();
	}
}
