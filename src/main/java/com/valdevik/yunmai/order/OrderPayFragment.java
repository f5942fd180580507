/*
 * Shows the orders of one pay_sn and lets the user start paying for them. onCreateView reads
 * pay_sn from the arguments, wires the list and pay button to their listeners and sends action 1.
 * Every request goes through requestData, which shows the progress bar and hands ShopApi an
 * OrderPayCallback tagged with the action code. That callback writes back into the package-private
 * fields listView, adapter, orders, payButton and progressBar, so these are assigned before the
 * first request is sent.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.EnsureOrderAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单详情
 *
 */
public class OrderPayFragment extends NavigationFragment {


	ListView listView;
	EnsureOrderAdapter adapter;
	List<HashMap<String, String>> orders;
	Button payButton;
	//标题
	String[] titles;
	String paySn="";
	ProgressBar progressBar;



	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_ensure_order_detalied, null);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		listView=(ListView) rootView.findViewById(R.id.lv_list);
		progressBar=(ProgressBar) rootView.findViewById(R.id.pb_view);
		payButton=(Button) rootView.findViewById(R.id.btn_get);
		// getArguments returns null when the creator set no arguments, and this call would then
		// throw.
		paySn=getArguments().getString("pay_sn");
		// Created before the first request so the action 1 callback has a list to append to.
		orders=new ArrayList<HashMap<String,String>>();
		listView.setOnItemClickListener(new OrderItemClickListener(this));
		payButton.setOnClickListener(new PayButtonClickListener(this));
		requestData(1,"http://www.shop.example/shop/index.php?act=apps&op=pay&pay_sn="+paySn+"&app_name=android");
		return rootView;
	}
	/**
	 * 请求数据
	 * @param action 请求标识
	 * @param ur 请求地址
	 */
	void requestData(int action,String ur){
		progressBar.setVisibility(View.VISIBLE);
		RequestParams params=new RequestParams();
		// Action 6 is the only one that also posts pay_sn as a form field; the others carry it
		// only in the URL.
		if(action==6){
			params.put("pay_sn", paySn);
		}
		ShopApi.requestMulti(getActivity(), ur, params, new OrderPayCallback(this, action));
	}
}
