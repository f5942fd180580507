/*
 * Starts the next page load in BrandPicFragment when the grid stops scrolling with its last item
 * visible.
 */
package com.valdevik.yunmai.order;

import android.widget.AbsListView;

class BrandPicScrollListener implements AbsListView.OnScrollListener {

	final BrandPicFragment brandPicFragment;

	BrandPicScrollListener(BrandPicFragment brandPicFragment) {
		this.brandPicFragment = brandPicFragment;
	}

	@Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int state) {

        // State 0 is the idle scroll state. Comparing the last visible position with getCount() -
        // 1 means the final item is on screen.
        if (state == 0 && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
            this.brandPicFragment.loadGoods();
        }
    }

}
