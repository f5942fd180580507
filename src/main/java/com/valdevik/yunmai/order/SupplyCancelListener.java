/*
 * Dismisses the SupplyEditDialog it was built with when its view is clicked.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class SupplyCancelListener implements View.OnClickListener {

	final SupplyEditDialog fragment;

	SupplyCancelListener(SupplyEditDialog fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.dismiss();

	}

}
