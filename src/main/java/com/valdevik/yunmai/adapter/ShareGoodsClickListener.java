/*
 * Click handler for a goods row's share button. It picks a description, builds the goods page link
 * and the image URL from the row's fields, and passes them to apps.shareToAll. It then removes two
 * platforms from the share config and opens the share panel on the adapter's context, which must
 * be an Activity.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.view.View;

import com.valdevik.application.apps;

class ShareGoodsClickListener implements View.OnClickListener {
	private final int position;

	ShareGoodsClickListener(final MyShopAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		String goodDes = null;
		// goods_jingle is used when it is non-empty and goods_name otherwise; a missing
		// goods_jingle makes this equals call throw NullPointerException.
		if (adapter.records.get(position).get("goods_jingle").equals("")) {
			goodDes = adapter.records.get(position).get("goods_name");
		} else {
			goodDes = adapter.records.get(position).get("goods_jingle");
		}
		// The image URL joins the upload path, store_id and goods_image; for example store_id "7"
		// and goods_image "a.jpg" give a path ending in store/goods/7/a.jpg.
		apps.shareToAll(adapter.shareService, adapter.context, 
				adapter.records.get(position).get("goods_name"),
				goodDes,
				"http://www.shop.example/shop/index.php?act=goods&op=index&shop_good_id=" + adapter.records.get(position).get("id"),
				"http://img.shop.example/data/upload/shop/store/goods/" + adapter.records.get(position).get("store_id")
						+ "/" + adapter.records.get(position).get("goods_image"));
		// The platforms are removed after shareToAll and before openShare, so the panel opened
		// next does not list them.
		adapter.shareService.getConfig().removePlatform(com.umeng.socialize.bean.SHARE_MEDIA.RENREN, com.umeng.socialize.bean.SHARE_MEDIA.DOUBAN);
		adapter.shareService.openShare((Activity) adapter.context, false);
	}

	final MyShopAdapter adapter;
}
