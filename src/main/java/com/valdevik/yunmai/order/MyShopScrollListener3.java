package com.valdevik.yunmai.order;

import android.widget.AbsListView;

class MyShopScrollListener3 implements AbsListView.OnScrollListener {
	final MyShopFragment3 owner;
	MyShopScrollListener3(MyShopFragment3 owner){
		this.owner=owner;
	}
	@Override
	public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				// 此时拉到了底部，开始刷新
				owner.loadMore();
			}
		}
	}
}
