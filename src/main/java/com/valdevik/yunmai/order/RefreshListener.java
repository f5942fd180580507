/*
 * Connects OrderListFragment's pull-to-refresh gestures to its loader. Pull-down clears the lists
 * and reloads the first page; pull-up moves the offset by 5 and appends the next page.
 */
package com.valdevik.yunmai.order;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final OrderListFragment fragment;

    RefreshListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull down to reload - resets all state
        fragment.contentList.clear();
        fragment.orderList.clear();
        fragment.pageOffset = 0;
        fragment.loadOrders(1, fragment.url, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull up to load more
        fragment.pageOffset += 5;
        // contentList is kept, so the new page's orders are added to those already shown, and
        // canEmpty is false for this page.
        fragment.loadOrders(1, fragment.url, false);
    }
}
