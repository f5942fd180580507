/*
 * Dialog button listener that behaves exactly like PlayListener: a click runs the given task if
 * there is one.
 */
package com.valdevik.yunmai.tool;

import android.app.AlertDialog;

import java.util.List;

/**
 * 视频对话框的“目录”按钮：同 PlayListener，执行传入的任务
 */
class CatalogListener extends PlayListener {
	CatalogListener(List<?> url, Runnable task, AlertDialog.Builder builder) {
		super(url, task, builder);
	}
}
