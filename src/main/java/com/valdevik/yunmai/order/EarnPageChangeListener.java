/*
 * Keeps EarnFragment's tab highlight in step with the pager by calling selectTab when a page is
 * selected. Scroll progress and scroll state are ignored.
 */
package com.valdevik.yunmai.order;

import android.support.v4.view.ViewPager;

class EarnPageChangeListener implements ViewPager.OnPageChangeListener {
	final EarnFragment owner;

	EarnPageChangeListener(EarnFragment earnfragment) {
		owner = earnfragment;
	}

	@Override
	public void onPageSelected(int i) {
		owner.selectTab(i);
	}

	@Override
	public void onPageScrolled(int i, float f, int j) {

	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}
}
