/*
 * Click handler that opens the detailed store activity with extra one as the string 10 and extra
 * two as the integer 2, the only difference from the first promo handler.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;

import com.valdevik.webapp.ActivityStoreDetailed;

class SecondPromoClickListener implements View.OnClickListener {
	final StoreHomeFragment fragment;

	SecondPromoClickListener(StoreHomeFragment storeHomeFragment) {
		this.fragment = storeHomeFragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(), ActivityStoreDetailed.class);
		intent.putExtra("one", "10");
		intent.putExtra("two", 2);
		fragment.startActivity(intent);
	}
}
