/*
 * Shows one order's details. onCreateView inflates the layout, reads the order id from the "two"
 * argument, binds the views and sends one detail request whose OrderDetailCallback fills the
 * shared fields. The callback and both listeners read and write this fragment's package-private
 * fields directly. For that reason, items must exist before the request is sent. storeName stays
 * empty until a response is parsed, and QqChatClickListener uses that to tell the data is still
 * loading.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.OrderDetailAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderDetailFragment extends NavigationFragment {

	List<HashMap<String, String>> dataList;
	List<HashMap<String, String>> items;
	OrderDetailAdapter adapter;

	TextView stateView, phoneView, addressView, orderTimeView, shopNameView,
			sellerView, payView, totalView;

	ImageView qqButton;

	ListView goodsListView;
	ProgressBar progressBar;

	String orderId;

	// Values filled from the detail response
	String addTimeText = "", orderSnText = "", shopNameText = "";
	String storeName = "", storeId = "";
	String storeQq = "123456789";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_oder_detailed, null);

		// The fragment must be created with arguments holding the order id under "two"; with no
		// arguments, getArguments() returns null and this line throws.
		orderId = getArguments().getString("two");
		progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
		goodsListView = (ListView) view.findViewById(R.id.lv_list);
		stateView = (TextView) view.findViewById(R.id.tv_state);
		phoneView = (TextView) view.findViewById(R.id.tv_name);
		addressView = (TextView) view.findViewById(R.id.tv_address);
		qqButton = (ImageView) view.findViewById(R.id.iv_maimai);

		// items is created before loadDetail because the callback appends goods to it as soon as
		// the response arrives.
		items = new ArrayList<HashMap<String, String>>();
		qqButton.setOnClickListener(new QqChatClickListener(this));
		// stype 1 is the only value for which the callback parses the goods and fills the views.
		loadDetail(1, "http://www.shop.example/shop/index.php?act=apps&op=order_show&app_name=android");
		return view;
	}

	/**
	 * Loads the order detail from the server.
	 */
	private void loadDetail(int stype, String requestAPi) {
		RequestParams params = new RequestParams();
		// The request identifies the order only by this order_id parameter.
		params.put("order_id", orderId);
		ShopApi.requestPost(getActivity(), requestAPi, params, new OrderDetailCallback(this, stype));
	}
}
