package com.valdevik.yunmai.order;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.f {
    final StoreDetailFragment owner;

    PageChangeListener(StoreDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void a(int position, float positionOffset, int pixelOffset) {
    }

    @Override
    public void a(int position) {
        this.owner.selectTitle(position);
    }

    @Override
    public void b(int state) {
    }
}
