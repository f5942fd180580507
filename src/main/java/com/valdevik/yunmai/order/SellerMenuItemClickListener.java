/*
 * Opens ActivityOther for a tapped seller menu cell, with "4" as the string extra "one" and the
 * cell position as the int extra "two".
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActivityOther;

class SellerMenuItemClickListener implements
		AdapterView.OnItemClickListener {

	/**
	 * The menu fragment that gives the context and starts the activity, so it must be attached
	 * when a cell is tapped.
	 */
	final SellerMenuFragment storeManagerFragment2;

	SellerMenuItemClickListener(SellerMenuFragment storeManagerFragment2) {
		this.storeManagerFragment2 = storeManagerFragment2;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(storeManagerFragment2.getActivity(),
				ActivityOther.class);
		intent.putExtra("one", "4");
		intent.putExtra("two", position);
		storeManagerFragment2.startActivity(intent);
	}
}
