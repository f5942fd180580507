/*
 * Finishes the ActivityOther it was built with when the view is clicked.
 */
package com.valdevik.webapp;

import android.view.View;

/**
 * 关闭点击事件
 * 
 */
class FinishClickListener implements View.OnClickListener {

	final ActivityOther activity;

	FinishClickListener(ActivityOther activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
