/*
 * Lists the titles from the message_item string array in a ListView, one row per title, and hands
 * item clicks to a CategoryItemClickListener bound to this fragment.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.HelpTitleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageListFragment extends NavigationFragment {

	String[] itemTitles;
	ListView listView;
	HelpTitleAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_message, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listView = (ListView) view.findViewById(R.id.lv_list);

		// Each row is a one-entry map whose key tv_title carries the title to HelpTitleAdapter; an
		// empty array gives an empty list.
		List<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
		itemTitles = getActivity().getResources().getStringArray(R.array.message_item);
		for (int i = 0; i < itemTitles.length; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("tv_title", itemTitles[i]);
			data.add(map);
		}
		adapter = new HelpTitleAdapter(getActivity(), data);
		listView.setAdapter(adapter);
		// itemTitles, listView and adapter are package-private fields, reachable from the listener
		// that receives this fragment.
		listView.setOnItemClickListener(new CategoryItemClickListener(this));

		return view;
	}
}
