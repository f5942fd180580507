package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.view.View;

import com.valdevik.application.apps;
import com.umeng.socialize.bean.SHARE_MEDIA;

 	/**
 	 * Opens the share panel for one goods row, reading that row's fields through the adapter the
 	 * listener was built with.
 	 */
 	class ShopViewShareListener implements View.OnClickListener {

		private final int position;
		final ShopViewAdapter host;

		ShopViewShareListener(ShopViewAdapter adapter, int position) {
			this.host = adapter;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// The description falls back to goods_name when goods_jingle is the empty string; a
			// missing goods_jingle throws NullPointerException here.
			String desc = host.goods.get(position).get("goods_jingle")
					.equals("") ? host.goods.get(position).get("goods_name")
					: host.goods.get(position).get("goods_jingle");
			apps.shareToAll(
					host.shareService,
					host.context,
					host.goods.get(position).get("goods_name"),
					desc,
					"http://www.shop.example/mall/index.php?act=goods&op=index&shop_good_id="
							+ host.goods.get(position).get("id"),
					"http://img.goods-images.example/data/upload/shop/store/goods/"
							+ host.goods.get(position).get("store_id")
							+ "/"
							+ host.goods.get(position).get(
									"goods_image"));
			// RENREN and DOUBAN are removed from the share config before openShare, so they are
			// absent from the panel that opens.
			host.shareService.getConfig().removePlatform(SHARE_MEDIA.RENREN,
					SHARE_MEDIA.DOUBAN);
			host.shareService.openShare((Activity) host.context,
					false);
		}
	}
