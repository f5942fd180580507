/*
 * Click listener that finishes the search activity it was built with, closing that screen.
 */
package com.valdevik.webapp;

import android.view.View;

/**
 * 关闭点击事件
 */
class SearchCloseListener implements View.OnClickListener {

	final ActivitySearch activity;

	SearchCloseListener(ActivitySearch activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
