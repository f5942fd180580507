/*
 * Shows a record list made of one placeholder row followed by rows loaded once when the view is
 * created. onCreateView seeds items, binds WalletRecordAdapter to that same list, starts
 * loadRecords and installs RecordItemClickListener. RecordCallback fills items and notifies the
 * adapter. The click listener reads order_id from the row at the clicked position, which relies on
 * the placeholder sitting at index 0.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.WalletRecordAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecordFragment extends NavigationFragment {

	ListView listView;
	/**
	 * Shared with the adapter, the callback and the click listener. Index 0 holds the placeholder
	 * and loaded rows start at 1.
	 */
	List<HashMap<String, String>> items;
	WalletRecordAdapter adapter;
	String[] messageItems;
	ProgressBar progressBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_wallet_record, null);
		view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		listView = (ListView) view.findViewById(R.id.lv_list);
		progressBar = (ProgressBar) view.findViewById(R.id.pb_view);

		items = new ArrayList<HashMap<String, String>>();
		messageItems = getActivity().getResources().getStringArray(R.array.message_item);

		// one placeholder row ahead of the loaded entries
		for (int i = 0; i < 1; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			// Every column of the placeholder gets messageItems[0].
			map.put("tv_number", messageItems[i]);
			map.put("tv_type", messageItems[i]);
			map.put("tv_commission", messageItems[i]);
			map.put("tv_time", messageItems[i]);
			items.add(map);
		}
		adapter = new WalletRecordAdapter(getActivity(), items);
		listView.setAdapter(adapter);

		// Sent after the adapter is attached, so the callback's notifyDataSetChanged refreshes the
		// visible list.
		loadRecords();

		listView.setOnItemClickListener(new RecordItemClickListener(this));

		return view;
	}

	private void loadRecords() {
		// Posts no parameters through requestMulti and hands the response to RecordCallback.
		ShopApi.requestMulti(
				getActivity(),
				"http://www.mall.example/shop/index.php?act=seller&op=record"
						+ "&app_name=android", new RequestParams(),
				new RecordCallback(this));
	}
}
