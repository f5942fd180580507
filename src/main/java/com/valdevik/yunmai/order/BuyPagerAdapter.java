/*
 * Supplies the pages of BuyFragment's pager: one per tab title, with StoreHomeFragment at 0,
 * StoreOrderFragment at 1 and an empty Fragment at every other position.
 */
package com.valdevik.yunmai.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class BuyPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    BuyPagerAdapter(BuyFragment buyFragment, FragmentManager fm) {
        super(fm);
		this.buyfragment = buyFragment;
	}

	final private BuyFragment buyfragment;
	

    @Override
    public int getCount() {
        // Read on each call, so the titles must be loaded before the pager asks for its count.
        return buyfragment.tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new StoreHomeFragment();
                break;
            case 1:
                fragment = new StoreOrderFragment();
                break;
            default:
                fragment = new Fragment();
        }
        return fragment;
    }

}
