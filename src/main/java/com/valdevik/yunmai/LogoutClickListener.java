package com.valdevik.yunmai;

import android.view.View;

import com.valdevik.yunmai.tool.DialogUtils;

/**
 * Runs the shop login check when the shop image is tapped after logout.
 */
class LogoutClickListener implements View.OnClickListener {
	final LogoutCallback parent;

	LogoutClickListener(LogoutCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		if (!DialogUtils.requireShopLogin(parent.parent.activity)) {
			return;
		}
	}
}
