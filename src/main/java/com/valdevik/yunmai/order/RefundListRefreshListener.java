/*
 * Drives paging of RefundListFragment from the pull-to-refresh scroll view. Pulling down clears
 * the rows, resets the offset and reloads from the start. Pulling up advances the offset by 5 and
 * loads more rows, which RefundListCallback appends.
 */
package com.valdevik.yunmai.order;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefundListRefreshListener implements
        PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final RefundListFragment owner;

    RefundListRefreshListener(RefundListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ScrollView> refreshView) {
        owner.orders.clear();
        // The adapter is notified right after the clear, so old rows disappear while the new
        // request is pending.
        owner.orderAdapter.notifyDataSetChanged();
        owner.pageOffset = 0;
        final String url = "http://www.mall.example/mallshop/index.php?act=apps&op=member_refund&app_name=android";
        owner.loadRefundList(1, url, true);
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ScrollView> refreshView) {
        // Successive pulls send offsets 0, 5, 10 and so on. The offset advances before the
        // request, even if that request then fails.
        owner.pageOffset = owner.pageOffset + 5;
        final String url = "http://www.mall.example/mallshop/index.php?act=apps&op=member_refund&app_name=android";
        owner.loadRefundList(1, url, false);
    }
}
