/*
 * Shows store statistics in three text views, filled from one request made by loadStats.
 * WalletStatResponseHandler writes the reply into the package-private views. The change button,
 * through WalletChangeClickListener, repeats the same monthly request and labels as onCreateView.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

public class WalletStatFragment extends NavigationFragment {
	TextView orderCountView;
	TextView viewCountView;
	TextView orderMoneyView;
	TextView markView;
	TextView changeButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_wallet_storestat, null);

		this.orderCountView = (TextView) view.findViewById(R.id.tv_money);
		this.viewCountView = (TextView) view.findViewById(R.id.tv_custom);
		this.orderMoneyView = (TextView) view.findViewById(R.id.tv_order);
		this.changeButton = (TextView) view.findViewById(R.id.btn_change);
		this.markView = (TextView) view.findViewById(R.id.tv_mark);

		this.changeButton.setOnClickListener(new WalletChangeClickListener(this));
		loadStats("http://www.mall.example/shop/index.php?act=seller&op=stat&type=month&app_name=android");
		changeButton.setText("一个月");
		markView.setText("备注：一个月");

		return view;
	}

	/**
	 * Sends empty parameters and builds a new handler bound to this fragment on each call, so each
	 * reply overwrites the three views.
	 */
	void loadStats(String url) {
		ShopApi.requestMulti(getActivity(), url,
				new RequestParams(), new WalletStatResponseHandler(this));
	}

}
