/*
 * Click listener that finishes the store detail activity it was given, closing that screen.
 */
package com.valdevik.webapp;

import android.view.View;

/**
 * 关闭点击事件
 */
class StoreDetailCloseListener implements View.OnClickListener {

	final ActivityStoreDetailed activity;

	StoreDetailCloseListener(ActivityStoreDetailed activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
