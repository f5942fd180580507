/*
 * Fans screen that builds a three-column grid backed by a list of member maps and pages through
 * the shop's fans by posting a "sums" offset to the fans endpoint. FansRefreshListener resets or
 * advances pageOffset before calling loadFans. FansCallback appends each page to fans, hides the
 * footer and stops the refresh. FansItemClickListener opens a shop from a tapped entry. The fans
 * list and its adapter are created before the first loadFans call, because the callback writes
 * into them.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.CommissionGridAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FansFragment extends NavigationFragment {

	GridView fansGrid;
	CommissionGridAdapter fansAdapter;

	List<HashMap<String, String>> fans;
	PullToRefreshScrollView refreshView;
	int pageOffset = 0;
	boolean hasMore = true;
	RelativeLayout footer;
	TextView titleView;

	String[] titles;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_store_fans, null);

		v.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		// Reset here so that a recreated view starts again from the first page.
		pageOffset = 0;

		titleView = (TextView) v.findViewById(R.id.tv_title);

		titleView.setText("我的粉丝");

		fansGrid = (GridView) v.findViewById(R.id.lv_list);
		fansGrid.setNumColumns(3);

		footer = (RelativeLayout) v
				.findViewById(R.id.xlistview_footer_content);
		fans = new ArrayList<>();
		fansAdapter = new CommissionGridAdapter(getActivity(),
				fans);
		fansGrid.setAdapter(fansAdapter);

		refreshView = (PullToRefreshScrollView) v
				.findViewById(R.id.pull_refresh_scrollview);

		refreshView.setOnRefreshListener(new FansRefreshListener(this));
		loadFans();

		fansGrid.setOnItemClickListener(new FansItemClickListener(this));

		return v;
	}

	void loadFans() {
		RequestParams params = new RequestParams();

		params.put("sums", String.valueOf(pageOffset));

		// The shop_id comes from stored preferences; the offset is the only posted parameter.
		ShopApi.requestPost(getActivity(), "http://www.shop.example/shop/index.php?act=apps&op=fans&app_name=android&shop_id="
				+ PrefsUtil.getString2(getActivity(), "shop_id"), params,
				new FansCallback(this));
	}

	
}
