/*
 * Shows a grid of shops: onCreateView binds an empty items list to a ManagerAdapter, then requests
 * the list, and BonusSendCallback appends the parsed rows to that same list and notifies the
 * adapter.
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

public class BonusSendFragment extends NavigationFragment {
	List<HashMap<String,String>> items;
	String[] categories;
	RelativeLayout container;
	GridView shopGrid;
	ManagerAdapter adapter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup o, Bundle bundle) {
		View parentLayout=inflater.inflate(R.layout.fragment_send_bound,null);
		shopGrid=(GridView)parentLayout.findViewById(R.id.lv_list);
		// items and adapter must exist before loadShops runs, since the callback writes into both.
		items=new ArrayList<HashMap<String,String>>();
		adapter=new ManagerAdapter(getActivity(),items);
		shopGrid.setAdapter(adapter);
		loadShops();
		return parentLayout;
	}
	/**
	 * Sends no parameters; each completed call appends rows, so calling it twice would list shops
	 * twice.
	 */
	private void loadShops(){
		RequestParams params=new RequestParams();
		ShopApi.requestMulti(getActivity(), "http://www.shop.example/shop/index.php?act=apps&op=yunku2&app_name=android", params, new BonusSendCallback(this));
	}
}
