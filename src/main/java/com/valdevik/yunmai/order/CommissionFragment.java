/*
 * Shows a commission ledger made of three balance labels and a list with one placeholder row
 * followed by entries loaded from the server. onCreateView inflates the layout and seeds the list.
 * It then sends two POSTs through loadData: mode 0 fills the balances and sums, and mode 1 appends
 * rows. Finally it attaches a pull-to-refresh listener that reuses loadData with the shared page
 * offset. The callback and the listener work on the package-private fields directly, so the list,
 * adapter and views here are state shared across three classes.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.WalletCommissionAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommissionFragment extends NavigationFragment {

	ListView listView;
	List<HashMap<String, String>> items;
	WalletCommissionAdapter adapter;
	String[] messageItems;
	TextView allMoneyView;
	TextView moneyView;
	TextView availableMoneyView;
	ProgressBar progressBar;
	PullToRefreshScrollView refreshView;

	/**
	 * Offset sent as the sums parameter on list requests. The refresh listener resets it to 0 and
	 * adds 10 on each pull-up, so three pull-ups after a reset request offset 30.
	 */
	int page = 0;
	/**
	 * Stays -1 until a mode-0 response stores the integer text of the XML sums element.
	 */
	int sums = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_wallet_commission, null);
		view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		listView = (ListView) view.findViewById(R.id.lv_list);
		allMoneyView = (TextView) view.findViewById(R.id.tv_all_money);
		moneyView = (TextView) view.findViewById(R.id.tv_money);
		availableMoneyView = (TextView) view.findViewById(R.id.tv_a_money);
		progressBar = (ProgressBar) view.findViewById(R.id.pb_view);

		items = new ArrayList<HashMap<String, String>>();
		messageItems = getActivity().getResources().getStringArray(R.array.message_item);

		// one placeholder row ahead of the loaded entries
		for (int i = 0; i < 1; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			// All four columns take the first entry of the message_item array, so that array needs
			// at least one element.
			map.put("tv_number", messageItems[i]);
			map.put("tv_type", messageItems[i]);
			map.put("tv_commission", messageItems[i]);
			map.put("tv_time", messageItems[i]);
			items.add(map);
		}

		// The adapter is given the items list itself, so callbacks add to items and call
		// notifyDataSetChanged instead of building a new adapter.
		adapter = new WalletCommissionAdapter(getActivity(), items);
		listView.setAdapter(adapter);

		// Empty sums value with mode 0, which the callback treats as the balance summary request.
		loadData(
				"http://www.mall.example/shop/index.php?act=apps&op=seller_money&sums="
						+ "&app_name=android", 0);
		// Passes page (still 0 here) with mode 1, so the parsed rows land below the placeholder.
		loadData(
				"http://www.mall.example/shop/index.php?act=apps&op=seller_money&sums="
						+ String.valueOf(page) + "&app_name=android",
				1);

		refreshView = (PullToRefreshScrollView) view
				.findViewById(R.id.pull_refresh_scrollview);
		refreshView.setOnRefreshListener(new CommissionRefreshListener(this));
		return view;
	}

	/**
	 * Posts empty parameters. The method number only reaches the callback, where it selects which
	 * branch parses the response.
	 */
	void loadData(String url, int method) {
		RequestParams rp = new RequestParams();
		ShopApi.requestPost(getActivity(), url, rp, new CommissionLoadCallback(this, method));
	}
}
