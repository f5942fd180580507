package com.valdevik.yunmai.order;

import android.widget.AbsListView;

class MyShopScrollListener2 implements AbsListView.OnScrollListener {

    final MyShopFragment2 shopFragment;

    MyShopScrollListener2(MyShopFragment2 shopfragment) {
        this.shopFragment = shopfragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (view.getLastVisiblePosition() == view.getCount() - 1) {
                // 到最下拉加载数据
                shopFragment.loadOffSale();
            }
        }
    }
}
