/*
 * Keeps the tab row of BrandDetailFragment in step with swipes. When the pager settles on a new
 * page, selectTab highlights the title with the same index. Scroll progress and scroll state
 * changes are ignored.
 */
package com.valdevik.yunmai.order;

import android.support.v4.view.ViewPager;

class BrandPageChangeListener implements ViewPager.OnPageChangeListener {
	final BrandDetailFragment fragment;
	BrandPageChangeListener(BrandDetailFragment brandDetailFragment) {
		this.fragment = brandDetailFragment;
	}

	@Override
	public void onPageSelected(int position) {
		fragment.selectTab(position);
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	
	}

	@Override
	public void onPageScrollStateChanged(int value) {

	}

}
