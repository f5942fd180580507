/*
 * Click handler for the checkout view: each click replaces the adapter's cartCallback with a new
 * ConfirmCartCallback, which reaches the adapter's items through this listener's owner field.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

class ConfirmCartClickListener implements View.OnClickListener {
	final ConfirmCartAdapter owner;

	ConfirmCartClickListener(ConfirmCartAdapter cartAdapter) {
		owner = cartAdapter;
	}

	@Override
	public void onClick(View arg0) {
		owner.cartCallback = new ConfirmCartCallback(this);
	}
}
