/*
 * Pages the StoreOrderFragment's orders. Pulling down keeps only the first entry, resets the
 * offset to zero and reloads; pulling up moves the offset forward and loads again.
 */
package com.valdevik.yunmai.order;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	final StoreOrderFragment fragment;

	OrderRefreshListener(StoreOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ScrollView> refreshView) {
		// Removes every order except the first, so the list must hold at least one entry, since
		// subList(1, 0) would throw.
		fragment.orders.subList(1, fragment.orders.size()).clear();
		fragment.orderAdapter.notifyDataSetChanged();
		fragment.pageOffset = 0;
		fragment.loadOrders();
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ScrollView> refreshView) {
		// Offsets go 0, 10, 20 with successive pull-ups.
		fragment.pageOffset += 10;
		fragment.loadOrders();
	}

}
