/*
 * On tap, makes BalanceFragment's content area visible and shows a new WithdrawFragment, built
 * with that fragment's mobile, inside container rl_view.
 */
package com.valdevik.yunmai.order;

import android.view.View;

import com.valdevik.webapp.R;

class WalletGetClickListener implements View.OnClickListener {
	final BalanceFragment fragment;

	WalletGetClickListener(BalanceFragment wFragment) {
		fragment = wFragment;
	}

	@Override
	public void onClick(View arg0) {
		fragment.contentLayout.setVisibility(View.VISIBLE);
		fragment.showFragment(new WithdrawFragment(fragment.mobile),
				fragment.getFragmentManager(), R.id.rl_view);
	}
}
