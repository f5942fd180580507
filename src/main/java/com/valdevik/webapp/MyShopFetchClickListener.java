/*
 * Click listener that sends the shop id from the activity's result extra to addToFriend. It shows
 * the activity's progress bar before the request is made.
 */
package com.valdevik.webapp;

import android.view.View;

import com.valdevik.yunmai.net.RequestParams;

/**
 * 关注店铺（加为好友）点击事件
 */
class MyShopFetchClickListener implements View.OnClickListener {

	final ActiviyMyShopOther activity;

	MyShopFetchClickListener(ActiviyMyShopOther activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		RequestParams params = new RequestParams();
		params.put("shop_id", activity.getIntent().getStringExtra("result"));
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.addToFriend(activity, params);
	}

}
