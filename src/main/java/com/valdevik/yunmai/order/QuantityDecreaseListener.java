/*
 * Minus button for the order quantity. It lowers the number in quantityEdit by one but never below
 * 1, so "1" stays "1" and "3" becomes "2".
 */
package com.valdevik.yunmai.order;

import android.view.View;

class QuantityDecreaseListener implements View.OnClickListener {

	final StoreDetailFragment storeDetailFragment;

	QuantityDecreaseListener(StoreDetailFragment storeDetailFragment) {
		this.storeDetailFragment = storeDetailFragment;
	}

	@Override
	public void onClick(View v) {
		if (Integer.parseInt(storeDetailFragment.quantityEdit.getText().toString()) - 1 > 0) {
			storeDetailFragment.quantityEdit.setText(String.valueOf(Integer
					.parseInt(storeDetailFragment.quantityEdit.getText()
							.toString()) - 1));
		}

	}
}
