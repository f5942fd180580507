/*
 * Supplies the voucher pager's pages: pages 0 and 1 are BonusListFragments of type "0" and "1",
 * and any later page is a plain Fragment.
 */
package com.valdevik.yunmai.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * pagerTab adapter
 */

class VoucherPagerAdapter extends FragmentPagerAdapter {

	final VoucherFragment owner;

	VoucherPagerAdapter(VoucherFragment owner, FragmentManager fm){
		super(fm);
		this.owner = owner;
	}

	@Override
	public Fragment getItem(int i) {
		Fragment fragment;
		switch (i) {
			case 0:
				fragment = new BonusListFragment(owner.socialService, "0");
				break;
			case 1:
				fragment = new BonusListFragment(owner.socialService, "1");
				break;
			default:
				fragment = new Fragment();
				break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		// The page count follows the tab titles, so titles must be set before this adapter is
		// attached; a third title would add a plain third page.
		return owner.titles.length;
	}
}
