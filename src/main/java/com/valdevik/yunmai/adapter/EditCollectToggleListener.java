/*
 * Click handler for the love button in ShopGoodsEditAdapter rows. It sends type del and the row's
 * goods_id through the adapter's addToCollect, whose reply handler removes the row on success.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

import com.valdevik.yunmai.net.RequestParams;

class EditCollectToggleListener implements View.OnClickListener {

	private final int position;
	final ShopGoodsEditAdapter host;

	EditCollectToggleListener(ShopGoodsEditAdapter adapter, int position) {
		this.host = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("type", "del");
		requestParams.put("goods_id", host.goods.get(position).get("goods_id"));
		host.addToCollect(host.context, v, requestParams, position);
	}
}
