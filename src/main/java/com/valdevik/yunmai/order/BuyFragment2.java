/*
 * Builds a buy screen with three parts: a one-row tab grid labelled from the buy_item string
 * array, a content area that starts with VipApplyFragment, and an order request sent as soon as
 * the view is created. onCreateView sets up the grid, its BadgeTitleAdapter and the click
 * listener. selectTab relies on those, so it needs onCreateView to have run first. It reads the
 * adapter's selected position to find the old tab and writes the new one back.
 */
package com.valdevik.yunmai.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.BadgeTitleAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuyFragment2 extends NavigationFragment  {
	ProgressBar progressBar;
	GridView titleGrid;
	RelativeLayout container;
	Fragment fragment;
	String[] items;
	BadgeTitleAdapter adapter;
	TextView titleText;
	TextView messageText;
	ImageView imageView;
	int tabIndex = 0;
	
	public BuyFragment2() {
		
	}
	
	public BuyFragment2(int tabIndex) {
		this.tabIndex = tabIndex;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
		// With no parent passed to inflate, the root element's layout attributes from the XML are
		// not applied.
		View view = inflater.inflate(R.layout.fragment_buys, null);
		messageText = (TextView) view.findViewById(R.id.tv_t_message);
		titleText = (TextView) view.findViewById(R.id.tv_t_title);
		imageView = (ImageView) view.findViewById(R.id.iv_view);
		titleGrid = (GridView) view.findViewById(R.id.gv_title);
		container = (RelativeLayout) view.findViewById(R.id.rl_view);
		container.setVisibility(View.VISIBLE);
		// The first page is placed through getFragmentManager, the activity-level manager, not
		// through a child manager.
		showFragment(new VipApplyFragment(), getFragmentManager(), R.id.rl_view);
		List<HashMap<String, String>> gridItems = new ArrayList<HashMap<String, String>>();
		items = getActivity().getResources().getStringArray(R.array.buy_item);
		// One column per label keeps every tab in a single row, so three labels give three
		// columns.
		titleGrid.setNumColumns(items.length);
		for (int i = 0; i < items.length; i++) {
			HashMap<String, String> hs = new HashMap<String, String>();
			// Each tab is one map holding its label under the key tv_title.
			hs.put("tv_title", items[i]);
			gridItems.add(hs);
		}
		adapter = new BadgeTitleAdapter(getActivity(), gridItems);
		titleGrid.setAdapter(adapter);
		titleGrid.setOnItemClickListener(new BuyItemClickListener(this));
		loadOrders();
		return view;
	}
	
	private void loadOrders() {
		ShopApi.requestMulti(getActivity(), "http://www.shop.example/microshop/index.php?act=member_order&op=index&app_name=android", 
				new RequestParams(), new ShopInfoCallback3(this));
	}
	
	public void selectTab(int index) {
		// getChildAt returns null for an index with no created view, so that tab is simply
		// skipped.
		View tabView = titleGrid.getChildAt(adapter.getSelectedPosition());
		if (tabView != null) {
			LinearLayout llView2 = (LinearLayout) tabView.findViewById(R.id.ll_view);
			// The old tab gets a fully transparent background, and its text stays white.
			llView2.setBackgroundColor(Color.parseColor("#00000000"));
			TextView textView2 = (TextView) tabView.findViewById(R.id.tv_title);
			textView2.setTextColor(Color.parseColor("#ffffff"));
		}
		View tabView2 = titleGrid.getChildAt(index);
		if (tabView2 != null) {
			LinearLayout llView = (LinearLayout) tabView2.findViewById(R.id.ll_view);
			llView.setBackgroundColor(Color.parseColor("#000000"));
			TextView textView = (TextView) tabView2.findViewById(R.id.tv_title);
			textView.setTextColor(Color.parseColor("#ffffff"));
			// The stored position moves only when the new tab's view exists. If it does not, the
			// old highlight is cleared but the adapter keeps the old index.
			adapter.setSelectedPosition(index);
		}
	}
}
