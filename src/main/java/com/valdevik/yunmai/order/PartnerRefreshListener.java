/*
 * Drives paging of the partner grid. Pulling down empties the list and reloads from offset 0.
 * Pulling up moves the offset 10 ahead and loads again.
 */
package com.valdevik.yunmai.order;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PartnerRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	final PartnerFragment fragment;

	PartnerRefreshListener(PartnerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ScrollView> refreshView) {
		fragment.partners.clear();
		fragment.partnerAdapter.notifyDataSetChanged();
		fragment.page = 0;
		fragment.loadPartners();
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ScrollView> refreshView) {
		// Unlike the pull-down path, partners is not cleared here, so the rows already shown stay
		// in the list.
		fragment.page += 10;
		fragment.loadPartners();
	}

}
