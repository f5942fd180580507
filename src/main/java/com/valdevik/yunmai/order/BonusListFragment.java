/*
 * One page of the voucher pager that lists bonus records of a given type. onCreateView inflates
 * the voucher list layout, creates items and BoundRecordAdapter, posts the bonus request with
 * typeParam in the query, and wires the list and the add-to-cart button to their listeners.
 * BonusListCallback then fills items and availableDeposit and hides progressBar.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.BoundRecordAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BonusListFragment extends NavigationFragment {
	ListView listView;
	BoundRecordAdapter adapter;
	List<HashMap<String, String>> items;
	ProgressBar progressBar;
	UMSocialService socialService;
	Button addCartButton;
	/**
	 * Set by BonusListCallback from the available_predeposit tag; it is null until a response
	 * arrives.
	 */
	String availableDeposit;
	/**
	 * VoucherPagerAdapter passes "0" or "1". Through the no-argument constructor this stays null,
	 * and the URL then reads type=null.
	 */
	String typeParam;

	/**
	 * Used when the framework re-creates the fragment; it leaves typeParam and socialService null.
	 */
	public BonusListFragment() {
	}

	public BonusListFragment(UMSocialService mSocialService, String typeParam) {
		this.typeParam = typeParam;
		this.socialService = mSocialService;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_voucher_list,
				null);
		listView = (ListView) view.findViewById(R.id.lv_list);
		items = new ArrayList<HashMap<String, String>>();
		progressBar = (ProgressBar) view
				.findViewById(R.id.fragment_voucher_list_pb_view);
		addCartButton = (Button) view.findViewById(R.id.btn_add_car);
		adapter = new BoundRecordAdapter(getActivity(), items);
		listView.setAdapter(adapter);
		// items and adapter are created before the request because the callback writes to them.
		loadBonus();
		listView.setOnItemClickListener(new BonusListItemClickListener(this));
		addCartButton.setOnClickListener(new AddCartClickListener(this));
		return view;
	}

	private void loadBonus() {
		RequestParams params = new RequestParams();
		String url = "http://www.shop.example/shop/index.php?act=apps&op=bonus&type=" + typeParam + "&app_name=android";
		ShopApi.requestPost(getActivity(), url, params, new BonusListCallback(this));
	}

}
