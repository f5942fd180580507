/*
 * Click listener for BuyFragment2's tab grid; it keeps the fragment it was created for in a final
 * field.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.AdapterView;

class BuyItemClickListener implements AdapterView.OnItemClickListener {
	final BuyFragment2 fragment;

	BuyItemClickListener(BuyFragment2 buyFragment2) {
		fragment = buyFragment2;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
