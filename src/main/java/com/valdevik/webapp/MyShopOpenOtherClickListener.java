/*
 * Click listener that opens ActivityOther to chat with the shop owner. It passes one=5, the
 * owner's member id as two, and the shop name, using the values last set on the activity, such as
 * by ShopInfoCallback.
 */
package com.valdevik.webapp;

import android.content.Intent;
import android.view.View;

/**
 * 和店主聊天
 */
class MyShopOpenOtherClickListener implements View.OnClickListener {

	final ActiviyMyShopOther activity;

	MyShopOpenOtherClickListener(ActiviyMyShopOther activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ActivityOther.class);
		intent.putExtra("one", "5");
		intent.putExtra("two", activity.memberId);
		intent.putExtra("shop_name", activity.shopName);
		activity.startActivity(intent);
	}

}
