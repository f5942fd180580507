package com.valdevik.yunmai.adapter;

import android.view.View;

import com.valdevik.yunmai.net.RequestParams;

 	/**
 	 * Row button handler for ShopViewAdapter. It sends shop_id and goods_commonid, under the
 	 * goods_id key, as an add-to-shop request.
 	 */
 	class AddToShopClickListener implements View.OnClickListener {

		private final int position;
		final ShopViewAdapter host;

		AddToShopClickListener(ShopViewAdapter adapter, int position) {
			this.host = adapter;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// position is the one captured at bind time.
			RequestParams requestParams = new RequestParams();
			requestParams.put("shop_id", host.goods.get(position).get("shop_id"));
			requestParams.put("goods_id",
					host.goods.get(position).get("goods_commonid"));
			host.addToShop(host.context, requestParams, position);
		}
	}
