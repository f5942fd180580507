/*
 * Forwards each selected page index to BuyFragment.selectTab so the tab highlight follows swipes;
 * scroll progress and scroll state changes are ignored.
 */
package com.valdevik.yunmai.order;

import android.support.v4.view.ViewPager;

class BuyPageChangeListener implements ViewPager.OnPageChangeListener {
    final private BuyFragment buyfragment;
	BuyPageChangeListener(BuyFragment buyFragment) {
		this.buyfragment = buyFragment;
	}

	@Override
	public void onPageSelected(int state) {
		buyfragment.selectTab(state);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
    
}
