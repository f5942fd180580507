/*
 * On click, stores "1" under open_store in preferences and starts MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP. If MainActivity is already in the task, the activities above it are
 * removed.
 */
package com.valdevik.webapp;

import android.content.Intent;
import android.view.View;

import com.valdevik.yunmai.MainActivity;
import com.valdevik.yunmai.tool.PrefsUtil;

/**
 * 进入我的店铺，点击事件
 */
class OpenStoreClickListener implements View.OnClickListener {

	final ActivityGetBoundsFinsih activity;

	OpenStoreClickListener(ActivityGetBoundsFinsih activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		PrefsUtil.putString(activity, "open_store", "1");
		Intent intent = new Intent(activity, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}

}
