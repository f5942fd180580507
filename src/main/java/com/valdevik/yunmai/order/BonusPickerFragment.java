/*
 * Lists bonuses passed in by the caller rather than fetched: the "content" argument is parsed by
 * XmlResponseParser.parseBonusList into items, which the BoundRecordAdapter shows, and taps go to
 * VoucherPickerItemClickListener. The progress bar is hidden whether parsing succeeds or fails.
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
import com.valdevik.yunmai.tool.XmlResponseParser;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BonusPickerFragment extends NavigationFragment {
	List<HashMap<String, String>> items;
	BoundRecordAdapter adapter;
	ListView listView;
	String content;
	ProgressBar progressBar;
	Button addCartButton;
	UMSocialService shareService;

	String extraText;

	public BonusPickerFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_voucher_list, null);
		Bundle bundle = getArguments();
		// getArguments() must be non-null; with no bundle this line throws before the view is
		// built.
		content = bundle.getString("content");
		listView = (ListView) root.findViewById(R.id.lv_list);
		items = new ArrayList<HashMap<String, String>>();
		progressBar = (ProgressBar) root
				.findViewById(R.id.fragment_voucher_list_pb_view);
		addCartButton = (Button) root.findViewById(R.id.btn_add_car);
		// The adapter holds the same items list, so the addAll below is what fills it.
		adapter = new BoundRecordAdapter(getActivity(), items);
		listView.setAdapter(adapter);
		// Parsing runs synchronously on the UI thread; on any exception items stays empty and only
		// the stack trace is printed.
		try {
			items.addAll(XmlResponseParser
					.parseBonusList(content));
			adapter.notifyDataSetChanged();
			progressBar.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
			progressBar.setVisibility(View.GONE);
		}
		adapter.notifyDataSetChanged();
		listView.setOnItemClickListener(new VoucherPickerItemClickListener(this));

		return root;
	}
}
