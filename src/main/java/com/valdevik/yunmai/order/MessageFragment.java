/*
 * Lists messages. onCreateView sets up the list and sends the first request, and
 * MessageResultCallback later fills items and refreshes the adapter. items is shared with the
 * adapter and with MessageItemClickListener, which looks up a message by its list position. The
 * claim callbacks reuse requestData with type 2.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.YunMessageAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageFragment extends NavigationFragment {
	ListView listView;
	ProgressBar progressBar;
	YunMessageAdapter adapter;
	String extraUrl;
	List<HashMap<String, String>> items;
	List<HashMap<String, String>> newItems;

	public MessageFragment(String extraUrl) {
		this.extraUrl = extraUrl;
	}
	
	public MessageFragment() {
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup root,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_yun_message, null);
		// Because inflate got no parent, the view has no layout params of its own, so full width
		// and content height are set here.
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
		listView = (ListView) view.findViewById(R.id.lv_biglist);
		items = new ArrayList<HashMap<String, String>>();
		newItems = new ArrayList<HashMap<String, String>>();
		adapter = new YunMessageAdapter(getActivity(), items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MessageItemClickListener(this));
		requestData(1,
				"http://www.shop.example/mall/index.php?act=message&op=index&app_name=android&app_name=android");
		return view;
	}

	void requestData(int type, String url) {
		// Must follow onCreateView, which assigns progressBar; the callback's onStart hides the
		// bar again.
		progressBar.setVisibility(View.VISIBLE);
		RequestParams rp = new RequestParams();
		ShopApi.requestPost(getActivity(), url, rp, new MessageResultCallback(this, type));
	}
}
