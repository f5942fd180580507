/*
 * Toggles a favorite: it always sends "goods_id", and adds "type" = "del" when the row's "colle"
 * is "1", so the same request removes the favorite instead of adding it.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

import com.valdevik.yunmai.net.RequestParams;

class ShopGoodsFavoriteListener implements View.OnClickListener {

	final ShopGoodsAdapter owner;
	private final int position;

	ShopGoodsFavoriteListener(final ShopGoodsAdapter adapter, final int position) {
		this.owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		RequestParams params = new RequestParams();
		params.put("goods_id", owner.items.get(position).get("goods_id"));
		if (owner.items.get(position).get("colle") != null && owner.items.get(position).get("colle").equals("1"))
			params.put("type", "del");
		owner.addToFavorites(owner.context, v, params, position);
	}

}
