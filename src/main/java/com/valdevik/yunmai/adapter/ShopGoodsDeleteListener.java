/*
 * Click handler for a row's delete button. At click time it reads "shop_id" and "id" from whatever
 * map sits at the captured index and passes them, with that index, to deleteGoods.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

import com.valdevik.yunmai.net.RequestParams;

class ShopGoodsDeleteListener implements View.OnClickListener {
	final ShopGoodsAdapter owner;
	private final int position;

	ShopGoodsDeleteListener(final ShopGoodsAdapter adapter, final int position) {
		this.owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		RequestParams params = new RequestParams();
		params.put("shop_id", owner.items.get(position).get("shop_id"));
		params.put("id", owner.items.get(position).get("id"));
		owner.deleteGoods(owner.context, params, position);
	}
}
