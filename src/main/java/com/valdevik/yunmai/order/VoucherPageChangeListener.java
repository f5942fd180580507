/*
 * Keeps VoucherFragment's tab strip in step with swipes by calling selectTab for each newly
 * selected page; the scroll callbacks are ignored.
 */
package com.valdevik.yunmai.order;

import android.support.v4.view.ViewPager;

class VoucherPageChangeListener implements ViewPager.OnPageChangeListener {

	final VoucherFragment owner;

	VoucherPageChangeListener(VoucherFragment owner){
		this.owner = owner;
	}

	@Override
	public void onPageScrollStateChanged(int i) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int postion) {
		owner.selectTab(postion);

	}
}
