/*
 * Item click listener that opens ActivityStoreDetailed with one=4 and the tapped row's map from
 * shopList. Because position indexes shopList directly, the rows shown must follow shopList order.
 */
package com.valdevik.webapp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 店铺商品点击，进入商品详情
 */
class ShopGoodsItemClickListener implements AdapterView.OnItemClickListener {

	final ActiviyMyShopOther activity;

	ShopGoodsItemClickListener(ActiviyMyShopOther activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, ActivityStoreDetailed.class);
		intent.putExtra("one", "4");
		intent.putExtra("list", activity.shopList.get(position));
		activity.startActivity(intent);
	}

}
