package com.valdevik.yunmai.order;

import android.view.View;

import com.valdevik.webapp.R;

class WalletGetClickListener implements View.OnClickListener {
	final WalletFragment2 fragment;

	WalletGetClickListener(WalletFragment2 wFragment) {
		fragment = wFragment;
	}

	@Override
	public void onClick(View arg0) {
		fragment.contentLayout.setVisibility(View.VISIBLE);
		fragment.showFragment(new WithdrawFragment(fragment.mobile),
				fragment.getFragmentManager(), R.id.rl_view);
	}
}
