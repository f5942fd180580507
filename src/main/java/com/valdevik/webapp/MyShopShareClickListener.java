/*
 * Click listener that builds the shop page link from the result extra. It sets the shop name,
 * description text, link and owner avatar as share content. It then removes two platforms from the
 * share config and opens the share panel.
 */
package com.valdevik.webapp;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享店铺
 */
class MyShopShareClickListener implements View.OnClickListener {

	final ActiviyMyShopOther activity;

	MyShopShareClickListener(ActiviyMyShopOther activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String url = "http://www.shop.example/shop/index.php?act=search&op=myshop&shop_id="
				+ activity.getIntent().getStringExtra("result") + "&istop=1";
		activity.shareContent(activity, activity.shopName, activity.messageText.getText().toString(), url,
				activity.avatarUrl);
		activity.socialService.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);
		activity.socialService.openShare(activity, false);
	}

}
