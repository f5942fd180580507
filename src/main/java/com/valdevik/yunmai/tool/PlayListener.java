/*
 * Dialog click listener that runs the Runnable given at construction, if it is not null, on the
 * thread that delivers the click; the button pressed does not matter.
 */
package com.valdevik.yunmai.tool;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

/**
 * 视频对话框的“影片”按钮：执行传入的任务
 */
class PlayListener implements DialogInterface.OnClickListener {
	private final Runnable task;

	PlayListener(List<?> url, Runnable task, AlertDialog.Builder builder) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (task != null) {
			task.run();
		}
	}
}
