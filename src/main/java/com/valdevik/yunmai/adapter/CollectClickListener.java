/*
 * Click handler for a ShopViewAdapter row. It reads shop_id and goods_commonid from the row map at
 * the bound position, sends them as shop_id and goods_id, and passes them with the clicked view to
 * the adapter's addToCollect.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

import com.valdevik.yunmai.net.RequestParams;

 	class CollectClickListener implements View.OnClickListener {

		private final int position;
		final ShopViewAdapter host;

		CollectClickListener(ShopViewAdapter adapter, int position) {
			this.host = adapter;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			RequestParams requestParams = new RequestParams();
			requestParams.put("shop_id", host.goods.get(position).get("shop_id"));
			requestParams.put("goods_id", host.goods.get(position)
					.get("goods_commonid"));
			host.addToCollect(host.context, v, requestParams, position);
		}
	}
