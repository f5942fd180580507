/*
 * Shows one item_message row per map, filled with the map's "tv_title" value. Each row's title
 * view is cached in a MessageHolder stored as the view tag, so recycled rows skip the lookup.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdevik.webapp.R;

import java.util.HashMap;
import java.util.List;

public class HelpTitleAdapter extends BaseAdapter {

	public class MessageHolder {
		TextView titleView;
	}
	
	private Activity activity;
	private List<HashMap<String, String>> records;

	private int selected = 0;

	public int getSelected() {
		return selected;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}

	public HelpTitleAdapter(Activity activity, List<HashMap<String, String>> list) {
		this.activity = activity;
		records = list;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.item_message, null);
			holder = new MessageHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_title);
			convertView.setTag(holder);
		} else {
			holder = (MessageHolder) convertView.getTag();
		}
		// Runs for both new and recycled rows, so a reused view never keeps the title of its
		// previous position.
		holder.titleView.setText(records.get(position).get("tv_title"));
		return convertView;
	}
}
