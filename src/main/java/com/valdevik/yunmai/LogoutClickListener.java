/*
 * Click handler put on the main icon after logout; it runs AppUtils.requireShopLogin against the
 * main activity and returns early when that check fails.
 */
package com.valdevik.yunmai;

import android.view.View;

import com.valdevik.yunmai.tool.AppUtils;

class LogoutClickListener implements View.OnClickListener {
	final LogoutCallback parent;

	LogoutClickListener(LogoutCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.requireShopLogin(parent.parent.activity)) {
			return;
		}
	}
}
