package com.valdevik.yunmai;

import android.view.View;

import com.valdevik.yunmai.tool.AppUtils;

class NetworkCheckClickListener implements View.OnClickListener {
	final MainActivity owner;
	NetworkCheckClickListener(MainActivity owner) {
		this.owner=owner;
	}
	@Override
	public void onClick(View v) {
		// the result of the check is not acted on
		if (!AppUtils.requireShopLogin(owner)) {
		}
	}
}
