/*
 * Drives paging of the commission list from pull gestures on the fragment's scroll view. Pull-down
 * resets the offset, cuts the list back to one placeholder row and refetches from offset 0.
 * Pull-up advances the offset by 10 and appends the next batch. Both go through loadData in mode
 * 1, whose callback ends the refresh animation.
 */
package com.valdevik.yunmai.order;

import android.widget.ScrollView;

import com.valdevik.webapp.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

import java.util.HashMap;

class CommissionRefreshListener implements OnRefreshListener2<ScrollView> {
	final CommissionFragment fragment;

	CommissionRefreshListener(CommissionFragment cFragment) {
		fragment = cFragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		fragment.page = 0;
		// Clearing and notifying first means old rows are not shown while the new request runs.
		if (fragment.items.size() > 0) {
			fragment.items.clear();
			fragment.adapter.notifyDataSetChanged();
		}
		// Rebuilds the same placeholder row that onCreateView adds, so index 0 stays the
		// placeholder after a refresh.
		fragment.messageItems = fragment.getActivity().getResources()
				.getStringArray(R.array.message_item);

		for (int i = 0; i < 1; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("tv_number", fragment.messageItems[i]);
			map.put("tv_type", fragment.messageItems[i]);
			map.put("tv_commission", fragment.messageItems[i]);
			map.put("tv_time", fragment.messageItems[i]);
			fragment.items.add(map);
		}
		fragment.loadData(
				"http://www.mall.example/shop/index.php?act=apps&op=seller_money&sums="
						+ String.valueOf(fragment.page) + "&app_name=android",
				1);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// The offset grows before the request: starting from 0, the first pull-up asks for
		// sums=10.
		fragment.page = fragment.page + 10;
		fragment.loadData(
				"http://www.mall.example/shop/index.php?act=apps&op=seller_money&sums="
						+ String.valueOf(fragment.page) + "&app_name=android",
				1);
	}
}
