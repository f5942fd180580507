/*
 * Asks GoodsListFragment for the next page once scrolling stops with the last item visible.
 * onScroll is left empty, so nothing happens while scrolling is still in progress.
 */
package com.valdevik.yunmai.order;

import android.widget.AbsListView;

class GoodsListScrollListener implements AbsListView.OnScrollListener {

    final GoodsListFragment goodsFragment;

    GoodsListScrollListener(GoodsListFragment goodsfragment) {
        this.goodsFragment = goodsfragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Example: with 14 items loaded, getCount() is 14, so the load fires when position 13
            // is the last visible item. Repeated triggers are absorbed by the fragment's loading
            // flag.
            if (view.getLastVisiblePosition() == view.getCount() - 1) {
                // 到最下面加载更多数据
                goodsFragment.loadGoods();
            }
        }
    }
}
