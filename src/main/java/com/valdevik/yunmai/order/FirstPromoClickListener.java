/*
 * Click handler that opens the detailed store activity with extra one as the string 10 and extra
 * two as the integer 1.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;

import com.valdevik.webapp.ActivityStoreDetailed;

class FirstPromoClickListener implements View.OnClickListener {
	final StoreHomeFragment fragment;

	FirstPromoClickListener(StoreHomeFragment storeHomeFragment) {
		this.fragment = storeHomeFragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(), ActivityStoreDetailed.class);
		intent.putExtra("one", "10");
		// Put as an int, so a receiver must read it with an int getter rather than as a string.
		intent.putExtra("two", 1);
		fragment.startActivity(intent);
	}
}
