/*
 * Shows a list, through BankCardAdapter with deletion turned off, of entries fetched from the shop
 * server. onCreateView builds the list and adapter, then calls loadData, which shows the spinner
 * and sends a multipart request. The reply goes to BankCardCallback, which is given this fragment.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.BankCardAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrandEditFragment extends Fragment {

	private ListView listView;
	BankCardAdapter adapter;
	/**
	 * Created once per fragment instance and passed to the adapter in initViews.
	 */
	List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
	ProgressBar progressBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.fragment_brand_edit, null, false);
		// initViews must run first, because loadData shows progressBar and initViews is where that
		// field is assigned.
		initViews(view);
		loadData("http://mall.example/shop/index.php?act=apps&op=withdraw2&app_name=android");
		return view;
	}

	private void initViews(View view) {
		listView = (ListView) view.findViewById(R.id.fragment_brand_edit_lv);
		progressBar = (ProgressBar) view
				.findViewById(R.id.fragment_brand_edit_pb_waitting);

		adapter = new BankCardAdapter(getActivity(), items);
		adapter.setDeletable(false);
		listView.setAdapter(adapter);
	}

	/**
	 * Sends an empty parameter set to the given address and shows the spinner each time it is
	 * called. The reply is handled by BankCardCallback.
	 */
	public void loadData(String apiUrl) {
		progressBar.setVisibility(View.VISIBLE);
		RequestParams params = new RequestParams();
		ShopApi.requestMulti(getActivity(), apiUrl, params, new BankCardCallback(this));
	}

}
