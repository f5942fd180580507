/*
 * Click handler that runs only after the shop login check passes. It then asks the store detail
 * fragment to load the cart-add URL with mode 2; a failed check ignores the click.
 */
package com.valdevik.yunmai.order;

import android.view.View;

import com.valdevik.yunmai.tool.AppUtils;

class AddToCartClickListener implements View.OnClickListener {

	final StoreDetailFragment storeDetailFragment;

	AddToCartClickListener(StoreDetailFragment storeDetailFragment) {
		this.storeDetailFragment = storeDetailFragment;
	}

	@Override
	public void onClick(View v) {
		if (AppUtils.requireShopLogin(storeDetailFragment.getActivity())){
			storeDetailFragment.loadGoods("http://www.shop.example/shop/index.php?act=cart&op=add&app_name=android",2);
		}

	}
}
