/*
 * Plus button for the order quantity. It parses quantityEdit and writes back the value plus one
 * with no upper limit, so "4" becomes "5".
 */
package com.valdevik.yunmai.order;

import android.view.View;

class QuantityIncreaseListener implements View.OnClickListener {

	final StoreDetailFragment storeDetailFragment;

	QuantityIncreaseListener(StoreDetailFragment storeDetailFragment) {
		this.storeDetailFragment = storeDetailFragment;
	}
	@Override
	public void onClick(View v) {
		storeDetailFragment.quantityEdit
				.setText(String.valueOf(Integer
						.parseInt(storeDetailFragment.quantityEdit.getText()
								.toString()) + 1));
	}
}
