/*
 * Shows the current shop's partners in a three-column grid inside a pull-to-refresh scroll view.
 * onCreateView resets paging, builds the list and adapter, attaches PartnerRefreshListener,
 * requests the first batch, and then attaches PartnerItemClickListener. loadPartners posts page as
 * "sums", builds the URL with the shop_id read from preferences, and passes the response to
 * FansResponseHandler. The refresh listener changes page and partners before each further call.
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

public class PartnerFragment extends NavigationFragment {
	String[] tabTitles;
	GridView partnerGrid;
	RelativeLayout footerLayout;
	PullToRefreshScrollView refreshView;
	CommissionGridAdapter partnerAdapter;
	List<HashMap<String, String>> partners;
	boolean initialized;
	TextView titleView;
	/**
	 * Offset sent as "sums". It is 0 for the first load, and each pull-up raises it by 10.
	 */
	int page = 0;
	boolean hasMore = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_store_fans, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		// Reset here so that a recreated view starts again from offset 0 rather than a later
		// offset.
		page = 0;
		initialized = true;
		titleView = (TextView) view.findViewById(R.id.tv_title);
		titleView.setText("我的伙伴");
		partnerGrid = (GridView) view.findViewById(R.id.lv_list);
		partnerGrid.setNumColumns(3);

		footerLayout = (RelativeLayout) view
				.findViewById(R.id.xlistview_footer_content);
		partners = new ArrayList<HashMap<String, String>>();
		partnerAdapter = new CommissionGridAdapter(getActivity(), partners);
		partnerGrid.setAdapter(partnerAdapter);

		this.refreshView = (PullToRefreshScrollView) view
				.findViewById(R.id.pull_refresh_scrollview);
		refreshView.setOnRefreshListener(new PartnerRefreshListener(this));
		// Runs only after partners and partnerAdapter exist, because the response handler is given
		// this fragment.
		loadPartners();
		partnerGrid.setOnItemClickListener(new PartnerItemClickListener(this));
		return view;

	}

	void loadPartners() {
		RequestParams params = new RequestParams();
		// String concatenation turns the int into text; for example, page 20 sends "20".
		params.put("sums", page + "");
		ShopApi.requestPost(
				getActivity(),
				"http://www.mall.example/shop/index.php?act=apps&op=partner&shop_id="
						+ PrefsUtil.getString(getActivity(), "shop_id")
						+ "&app_name=android", params,
				new FansResponseHandler(this));
	}

}
