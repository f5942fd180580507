/*
 * Lists claimable vouchers. onCreateView builds items and VoucherClaimAdapter, loads the
 * pointvoucher list with request code 1, and wires rows to VoucherItemClickListener. loadVouchers
 * serves both requests, including VoucherExchangeCallback's code 2 claim, and each call posts an
 * empty RequestParams with a VoucherListCallback carrying the code.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.VoucherClaimAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoucherListFragment extends NavigationFragment {
	ListView listView;
	VoucherClaimAdapter adapter;
	List<HashMap<String, String>> items;
	String voucherNum;
	ProgressBar progressBar;
	UMSocialService socialService;
	TextView titleView;

	public VoucherListFragment() {
	}

	public VoucherListFragment(UMSocialService mSocialService) {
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
		// Looked up on the activity rather than the inflated view, so it is null when the host
		// layout has no tv_main_title.
		titleView = (TextView) getActivity().findViewById(R.id.tv_main_title);
		// Arguments must be set, because a null getArguments() throws here.
		voucherNum = getArguments().getString("num");
		adapter = new VoucherClaimAdapter(getActivity(), items);
		listView.setAdapter(adapter);
		// items and adapter must exist first, because VoucherListCallback appends to them.
		loadVouchers(1,
				"http://www.shop.example/shop/index.php?act=apps&op=pointvoucher&app_name=android");
		listView.setOnItemClickListener(new VoucherItemClickListener(this));
		return view;
	}

	void loadVouchers(int requestCode, String url) {
		RequestParams params = new RequestParams();
		ShopApi.requestPost(getActivity(), url, params, new VoucherListCallback(this, requestCode));
	}
}
