/*
 * Pull-to-refresh handler for the fans grid. Pulling down clears the list and reloads from offset
 * 0; pulling up advances the offset by 10 and loads the next page, which the callback appends.
 */
package com.valdevik.yunmai.order;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FansRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	final FansFragment fansFragment;

	FansRefreshListener(FansFragment fansFragment) {
		this.fansFragment = fansFragment;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ScrollView> refreshView) {
		fansFragment.fans.clear();
		fansFragment.fansAdapter.notifyDataSetChanged();
		fansFragment.pageOffset = 0;
		fansFragment.loadFans();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		fansFragment.pageOffset += 10;
		fansFragment.loadFans();
	}
}
