/*
 * Wallet screen: onCreateView inflates its own layout, binds some views from the hosting activity
 * and some from that layout, wires the get button to WalletGetClickListener and requests the
 * seller's points straight away. MemberInfoCallback receives this fragment, so it can reach the
 * view fields once the response arrives.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

public class BalanceFragment extends NavigationFragment {

	TextView titleView;
	TextView messageView;
	ImageView imageView;
	TextView idView;
	Button getButton;
	RelativeLayout contentLayout;
	ProgressBar progressBar;

	String mobile = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so layout params are set explicitly below: full width,
		// height wrapping content.
		View view = inflater.inflate(R.layout.fragment_wallet_wallets, null);
		view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));

		// these views belong to the hosting activity's layout
		messageView = (TextView) getActivity().findViewById(R.id.tv_t_message);
		titleView = (TextView) getActivity().findViewById(R.id.tv_t_title);
		imageView = (ImageView) getActivity().findViewById(R.id.iv_view);
		contentLayout = (RelativeLayout) getActivity().findViewById(R.id.rl_view);

		idView = (TextView) view.findViewById(R.id.tv_id);
		getButton = (Button) view.findViewById(R.id.btn_get);
		progressBar = (ProgressBar) view.findViewById(R.id.pb_view);

		// The listener keeps a reference to this fragment, so it reads these same fields when
		// clicked.
		getButton.setOnClickListener(new WalletGetClickListener(this));

		loadPoints();

		return view;
	}

	/**
	 * Sends an empty RequestParams; the query string alone selects the seller points action.
	 */
	private void loadPoints() {
		ShopApi.requestMulti(
				getActivity(),
				"http://www.mall.example/microshop/index.php?act=seller&op=point"
						+ "&app_name=android", new RequestParams(),
				new MemberInfoCallback(this));
	}
}
