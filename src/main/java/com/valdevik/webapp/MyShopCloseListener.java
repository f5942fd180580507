/*
 * Click listener that closes the shop screen it was created with by finishing that activity.
 */
package com.valdevik.webapp;

import android.view.View;

/**
 * 关闭点击事件
 */
class MyShopCloseListener implements View.OnClickListener {

	final ActiviyMyShopOther activity;

	MyShopCloseListener(ActiviyMyShopOther activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
