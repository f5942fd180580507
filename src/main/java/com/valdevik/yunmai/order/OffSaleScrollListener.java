/*
 * Loads the next off-sale batch when the grid stops scrolling with its last item visible. The
 * continuous onScroll callbacks do nothing.
 */
package com.valdevik.yunmai.order;

import android.widget.AbsListView;

class OffSaleScrollListener implements AbsListView.OnScrollListener {

    final OffSaleGoodsFragment shopFragment;

    OffSaleScrollListener(OffSaleGoodsFragment shopfragment) {
        this.shopFragment = shopfragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // The check is made only on the idle state. Repeated triggers while a batch is pending
            // are dropped by the loading guard in loadOffSale.
            if (view.getLastVisiblePosition() == view.getCount() - 1) {
                // 到最下拉加载数据
                shopFragment.loadOffSale();
            }
        }
    }
}
