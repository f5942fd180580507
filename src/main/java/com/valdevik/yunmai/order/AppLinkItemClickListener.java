/*
 * Item-click handler for a StoreHomeFragment list: positions 0, 1 and 2 each call
 * owner.requestStores with the same apps/home endpoint, the value 1 and a different fixed id
 * string.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.AdapterView;

class AppLinkItemClickListener implements AdapterView.OnItemClickListener {

	final StoreHomeFragment owner;

	AppLinkItemClickListener(StoreHomeFragment owner){
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			final int position, long id) {
		switch (position) {
			case 0:
				owner.requestStores("http://www.shop.example/shop/index.php?act=apps&op=home&app_name=android", 1, "289");
				break;
			case 1:
				owner.requestStores("http://www.shop.example/shop/index.php?act=apps&op=home&app_name=android", 1, "230");
				break;
			case 2:
				owner.requestStores("http://www.shop.example/shop/index.php?act=apps&op=home&app_name=android", 1, "39");
				break;
			// Positions 3 and above send no request.
			default:
				break;
		}
	}
}
