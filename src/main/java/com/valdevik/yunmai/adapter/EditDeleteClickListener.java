/*
 * Click handler for the delete button in ShopGoodsEditAdapter rows. It reads shop_id and goods_id
 * from the row map at the bound position and passes them to the adapter's addToShop, which replies
 * through EditAddHandler.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

import com.valdevik.yunmai.net.RequestParams;

class EditDeleteClickListener implements View.OnClickListener {

	private final int position;
	final ShopGoodsEditAdapter host;

	EditDeleteClickListener(ShopGoodsEditAdapter adapter, int position) {
		this.host = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("shop_id", host.goods.get(position).get("shop_id"));
		requestParams.put("goods_id", host.goods.get(position)
				.get("goods_id"));
		host.addToShop(host.context, requestParams, position);
	}
}
