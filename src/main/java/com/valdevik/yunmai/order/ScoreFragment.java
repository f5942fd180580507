/*
 * Shows the member's points total and a points history list. onCreateView seeds items with one
 * placeholder row, binds WalletScoreAdapter to that same list and calls loadScore. ScoreCallback
 * then writes the total into scoreView and appends the history rows. The list is loaded once per
 * view creation; nothing here refreshes it later.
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
import com.valdevik.yunmai.adapter.WalletScoreAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScoreFragment extends NavigationFragment {

	ListView listView;
	List<HashMap<String, String>> items;
	WalletScoreAdapter adapter;
	String[] messageItems;
	ProgressBar progressBar;
	/**
	 * Written by ScoreCallback with the member_points value.
	 */
	TextView scoreView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_wallet_score, null);
		view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		listView = (ListView) view.findViewById(R.id.lv_list);
		scoreView = (TextView) view.findViewById(R.id.tv_score);
		progressBar = (ProgressBar) view.findViewById(R.id.pb_view);

		items = new ArrayList<HashMap<String, String>>();
		messageItems = getActivity().getResources().getStringArray(R.array.message_item);

		// one placeholder row ahead of the loaded entries
		for (int i = 0; i < 1; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			// Uses pl_ keys, unlike the tv_ keys of the other wallet lists. All four get
			// messageItems[0].
			map.put("pl_desc", messageItems[i]);
			map.put("pl_addtime", messageItems[i]);
			map.put("pl_points", messageItems[i]);
			map.put("pl_stage", messageItems[i]);
			items.add(map);
		}

		adapter = new WalletScoreAdapter(getActivity(), items);
		listView.setAdapter(adapter);

		// Sent after the adapter is attached, so the callback's notifyDataSetChanged reaches the
		// visible list.
		loadScore();

		return view;
	}

	private void loadScore() {
		// Posts no parameters to the microshop point action and hands the response to
		// ScoreCallback.
		ShopApi.requestMulti(
				getActivity(),
				"http://www.mall.example/microshop/index.php?act=seller&op=point"
						+ "&app_name=android", new RequestParams(),
				new ScoreCallback(this));
	}
}
