package com.valdevik.yunmai.order;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FansRefreshListener2 implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	final FansFragment2 fragment;

	FansRefreshListener2(FansFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ScrollView> refreshView) {
		fragment.fansItems.clear();
		fragment.page = 0;
		fragment.loadFans();
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ScrollView> refreshView) {
		fragment.page += 10;
		fragment.loadFans();
	}

}
