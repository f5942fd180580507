/*
 * Click handler for a goods row's delete button: it builds a request holding the row's shop_id,
 * its id and type "del", then passes it with the position to MyShopAdapter.deleteShopGoods, which
 * shows the progress bar and sends the request.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

import com.valdevik.yunmai.net.RequestParams;

class DeleteGoodsClickListener implements View.OnClickListener {
	private final int position;

	DeleteGoodsClickListener(final MyShopAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		RequestParams params = new RequestParams();
		params.put("shop_id", adapter.records.get(position).get("shop_id"));
		params.put("id", adapter.records.get(position).get("id"));
		params.put("type", "del");
		adapter.deleteShopGoods(adapter.context, params, position);
	}

	final MyShopAdapter adapter;
}
