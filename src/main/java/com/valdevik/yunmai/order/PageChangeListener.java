/*
 * Keeps the title grid tied to the pager by calling the owner's selectTitle with each newly
 * selected page; scroll progress and scroll state changes are ignored.
 */
package com.valdevik.yunmai.order;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final StoreDetailFragment owner;

    PageChangeListener(StoreDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int pixelOffset) {
    }

    @Override
    public void onPageSelected(int position) {
        this.owner.selectTitle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
