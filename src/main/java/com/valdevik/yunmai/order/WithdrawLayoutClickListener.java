/*
 * Opens ActivityOther with extra one set to "14" when the layout WithdrawFragment registers is
 * tapped. Unlike the withdraw button, it does not check the mobile number.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;

import com.valdevik.webapp.ActivityOther;

class WithdrawLayoutClickListener implements View.OnClickListener {
	final WithdrawFragment fragment;

	WithdrawLayoutClickListener(WithdrawFragment wFragment) {
		fragment = wFragment;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(fragment.getActivity(), ActivityOther.class);
		intent.putExtra("one", "14");
		fragment.startActivity(intent);
	}
}
