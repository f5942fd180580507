/*
 * Shows a three-column grid of manager entries: titles from a string array are added first, the
 * adapter is bound, then a multipart request is sent whose callback appends server entries to the
 * same list. Item clicks go to StoreManagerItemClickListener, which receives this fragment.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.ManagerAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreManagerFragment3 extends NavigationFragment {

	/**
	 * Set only by the one-argument constructor; null with the default one.
	 */
	RelativeLayout container;
	String[] itemTitles;
	List<HashMap<String, String>> items;
	ManagerAdapter adapter;
	GridView gridView;

	// 默认public
	public StoreManagerFragment3(){}
	
	public StoreManagerFragment3(RelativeLayout container) {
		this.container = container;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_store_manager, null);
		gridView = (GridView) view.findViewById(R.id.lv_list);
		// A new list on each view creation, so recreating the view rebuilds the menu and repeats
		// the request rather than stacking entries.
		items = new ArrayList<HashMap<String,String>>();
		itemTitles = getActivity().getResources().getStringArray(R.array.buy_manager_item);
		for(int i=0;i<itemTitles.length;i++){
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("tv_title", itemTitles[i]);
			items.add(map);
		}
		gridView.setNumColumns(3);
		adapter = new ManagerAdapter(getActivity(), items);
		gridView.setAdapter(adapter);
		// Sent after the adapter is set, because the callback notifies that adapter when the reply
		// arrives.
		loadStoreList();
		gridView.setOnItemClickListener(new StoreManagerItemClickListener(this));
		return view;
	}


////////////////////////////////////////////// 联网请求 查看列表///////////////////////////////////////
	private void loadStoreList() {
		RequestParams params = new RequestParams();
		ShopApi.requestMulti(getActivity(), "http://www.shop.example/shop/index.php?act=apps&op=yunku2&app_name=android", params, new StoreListCallback(this));
	}
}
