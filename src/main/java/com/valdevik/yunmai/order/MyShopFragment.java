/*
 * Shows a shop's goods in a grid that loads more as the user reaches its end. onCreateView takes
 * the request address from the id argument, sets up the grid and adapter, and sends the first
 * request. MyShopScrollListener calls loadMore at the bottom, MyShopCallback appends the results,
 * and MyShopItemClickListener opens a tapped item. offset and loading are shared with
 * MyShopCallback, which rolls offset back on errors and clears loading when a request ends.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.MyShopEarnAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyShopFragment extends NavigationFragment {
	
	MyShopEarnAdapter adapter;
	/**
	 * Starts at -6, but onCreateView sets it to 0 before the first loadMore, which then sends 6.
	 */
	int offset = (6 * -1);
	// True while a page is on its way; MyShopCallback clears it when the request finishes.
	boolean loading;
	List<HashMap<String, String>> items;
	String shopId;
	ProgressBar progressBar;
	UMSocialService socialService;
	
	/**
	 * Gets a share service from UMServiceFactory instead of leaving it null.
	 */
	public MyShopFragment() {
		this(UMServiceFactory.getUMSocialService("com.umeng.share"));
	}

	public MyShopFragment(UMSocialService socialService) {
		this.socialService = socialService;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_myshop, null);

		// Resets the count for each new view, matching the fresh items list built below; loading
		// is not reset here.
		offset = 0;
		// This value is used as the request address in loadMore, not sent as a parameter. The
		// arguments must be set, or this line throws.
		shopId = getArguments().getString("id");
		progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
		progressBar.setVisibility(View.VISIBLE);
		
		GridView gridView = (GridView) view.findViewById(R.id.gv_myshop);
		items = new ArrayList<HashMap<String, String>>();
		adapter = new MyShopEarnAdapter(getActivity(), socialService, items, progressBar);
		gridView.setAdapter(adapter);
		// Sent before the listeners are attached. loading is then true, so a scroll before the
		// reply cannot start a second request.
		loadMore();
		
		gridView.setOnItemClickListener(new MyShopItemClickListener(this));
		gridView.setOnScrollListener(new MyShopScrollListener(this));
		
		return view;
	}

	public void loadMore(){
		// Drops calls while a request is in flight, so repeated idle events at the bottom send
		// only one request.
		if (loading) {
			return;
		}
		loading = true;
		progressBar.setVisibility(View.VISIBLE);
		
		RequestParams params = new RequestParams();
		// goods_count grows by 6 per request sent, giving 6, then 12, then 18. It is a running total,
		// not a page number.
		offset = offset + 6;
		params.put("goods_count", String.valueOf(offset));
		params.put("form_submit", "form_submit");
		ShopApi.requestMulti(getActivity(), shopId, params, new MyShopCallback(this));
	}
	
}
