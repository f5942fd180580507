/*
 * Shows a paged list of orders for the url passed in the "url" argument. onCreateView binds the
 * views, creates the shared lists and loads the first page. RefreshListener reloads or pages on
 * pull gestures, and onResume reloads when a stored refresh flag is "1". OrderListCallback appends
 * to contentList, orderList and currentList, so they must be cleared before a reload. pageOffset
 * is sent as "sums" to pick the page.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.valdevik.yunmai.view.OrderListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderListFragment extends NavigationFragment {

	LinearLayout contentLayout;
	RelativeLayout footerLayout;
	ProgressBar progressBar;
	
	String url;
	
	OrderListView orderListView;
	List<HashMap<String, String>> orderList;
	/**
	 * Holds one map per parsed order, each with that order's goods list under "one"; it is passed
	 * whole to setOrders after every response.
	 */
	List<HashMap<String, List<HashMap<String, String>>>> contentList = new ArrayList<HashMap<String, List<HashMap<String,String>>>>();

	/**
	 * Scratch list for the order being parsed; the callback empties it after each order is copied
	 * out.
	 */
	ArrayList<HashMap<String, String>> currentList;
	PullToRefreshScrollView refreshScrollView;
	
	/**
	 * pageOffset is 0 for the first page, pull-up adds 5, and pull-down or onResume resets it to
	 * 0.
	 */
	int pageOffset = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_order, null);
		
		url = getArguments().getString("url");
		
		footerLayout = (RelativeLayout) view.findViewById(R.id.xlistview_footer_content);
		contentLayout = (LinearLayout) view.findViewById(R.id.fragment_my_order_layout);
		// currentList and orderList must exist before loadOrders, because the callback adds to
		// them.
		currentList = new ArrayList<HashMap<String,String>>();
		progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
		orderList = new ArrayList<HashMap<String,String>>();
		orderListView = new OrderListView(getActivity(), contentLayout, progressBar, getFragmentManager());
		refreshScrollView = (PullToRefreshScrollView) view.findViewById(R.id.pull_refresh_scrollview);
		refreshScrollView.setOnRefreshListener(new RefreshListener(this));
		// The first load passes canEmpty as true.
		loadOrders(1, url, true);
		return view;
	}

	/**
	 * Loads order list from the server.
	 */
	void loadOrders(int requestType, String url, boolean canEmpty) {
		// requestType must be 1 for OrderListCallback to parse the response; canEmpty is passed through
		// to setOrders.
		RequestParams params = new RequestParams();
		// The offset is sent as text under the "sums" key.
		params.put("sums", String.valueOf(pageOffset));
		ShopApi.requestMulti(getActivity(), url, params, new OrderListCallback(this, requestType, url, canEmpty));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Reload the new-orders list when the refresh flag was set elsewhere
		if (PrefsUtil.getString2(getActivity(), "refresh").equals("1")
				&& "http://www.shop.example/maishop/index.php?act=apps&op=order&app_name=android&state_type=state_new"
						.equals(url)) {
			// The flag is cleared before reloading so a later onResume() call does not reload again; only
			// the state_new list reacts to it.
			PrefsUtil.putString(getActivity(), "refresh", "0");
			progressBar.setVisibility(View.VISIBLE);
			// Resets state in the same way as a pull-down, so the reloaded first page is not
			// appended to the old orders.
			contentList.clear();
			orderList.clear();
			pageOffset = 0;
			loadOrders(1, url, true);
		}
	}
}
