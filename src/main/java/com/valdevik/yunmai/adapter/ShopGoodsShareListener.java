/*
 * Shares a row's goods through the social share service. The text is "goods_jingle", or
 * "goods_name" when that is empty. The link is the goods page for "id", and the image URL is built
 * from "store_id" and "goods_image". After apps.shareToAll it removes two platforms and opens the
 * share panel.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.view.View;

import com.valdevik.application.apps;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShopGoodsShareListener implements View.OnClickListener {
	final ShopGoodsAdapter owner;
	private final int position;

	ShopGoodsShareListener(final ShopGoodsAdapter adapter, final int position) {
		this.owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String content = "";
		// Only an empty string falls back to the name; a missing "goods_jingle" throws a
		// NullPointerException here.
		if (owner.items.get(position).get("goods_jingle").equals(""))
			content = owner.items.get(position).get("goods_name");
		else
			content = owner.items.get(position).get("goods_jingle");

		apps.shareToAll(owner.shareService, owner.context, owner.items.get(position).get("goods_name"), content, "http://www.shop.example/shop/index.php?act=goods&op=index&shop_good_id=" + owner.items.get(position).get("id"), "http://img.shop.example/data/upload/shop/store/goods/" + owner.items.get(position).get("store_id") + "/"
				+ owner.items.get(position).get("goods_image"));

		// Runs after shareToAll on every click and before the panel opens, so those two platforms
		// are never offered.
		owner.shareService.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);
		// Casts the adapter's context, so the adapter must have been built with an Activity.
		owner.shareService.openShare((Activity) owner.context, false);
	}

}
