/*
 * Supplies EarnFragment's two pages. Position 0 is an EarnShareFragment given the owner's
 * UMSocialService, and position 1 is a MyShopDemoFragment.
 */
package com.valdevik.yunmai.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class EarnPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	final EarnFragment owner;

	EarnPagerAdapter(EarnFragment earnfragment, FragmentManager fragmentManager) {
		super(fragmentManager);
		owner = earnfragment;
	}

	@Override
	public Fragment getItem(int i) {
		Fragment fragment;
		switch (i) {
		case 0:
			fragment = new EarnShareFragment(owner.socialService);
			break;
		case 1:
			fragment = new MyShopDemoFragment();
			break;
		// Only reached for a position beyond getCount. An empty Fragment is returned instead of
		// null.
		default:
			fragment = new Fragment();
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return 2;
	}
}
