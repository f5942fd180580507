/*
 * Click handler for a goods row's star button: it sends the row's goods_id, adding type "del" only
 * when the row's colle is "1". Any other colle value, including a missing one, sends the request
 * without a type. The request goes to MyShopAdapter.addToFavorites together with the clicked view,
 * so that CollectCallback can change that view's drawable.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

import com.valdevik.yunmai.net.RequestParams;

class FavoriteClickListener implements View.OnClickListener {
	private final int position;

	FavoriteClickListener(final MyShopAdapter goodsAdapter, final int position) {
		this.goodsAdapter = goodsAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("goods_id", goodsAdapter.records.get(position).get("goods_id"));
		if (goodsAdapter.records.get(position).get("colle") != null
				&& goodsAdapter.records.get(position).get("colle").equals("1")) {
			requestParams.put("type", "del");
		}
		goodsAdapter.addToFavorites(goodsAdapter.context, v, requestParams, position);
	}

	final MyShopAdapter goodsAdapter;
}
