/*
 * Asks MyShopFragment for the next page when scrolling stops with the last item visible.
 */
package com.valdevik.yunmai.order;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class MyShopScrollListener implements OnScrollListener {
	final MyShopFragment fragment;
	MyShopScrollListener(MyShopFragment myShopFragment) {
		this.fragment = myShopFragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
				// Nothing is loaded until the grid holds at least 6 items, one full page. With
				// fewer than 6, reaching the end requests nothing more.
				if(fragment.items.size() >= 6){
					fragment.loadMore();
				}
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

}
