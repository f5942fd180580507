/*
 * Calls owner.loadMore when scrolling stops with the grid's last item visible; the loading flag in
 * loadMore drops repeated triggers.
 */
package com.valdevik.yunmai.order;

import android.widget.AbsListView;

class EarnShareScrollListener implements AbsListView.OnScrollListener {
	final EarnShareFragment owner;
	EarnShareScrollListener(EarnShareFragment owner){
		this.owner=owner;
	}
	@Override
	public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Checking only when idle avoids firing on every scroll frame.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				// 此时拉到了底部，开始刷新
				owner.loadMore();
			}
		}
	}
}
