/*
 * Shows detail rows built from string maps keyed "one" to "four", reusing row views through a
 * ViewHolder tag. The "four" field holds a Unix time in seconds and is shown as a formatted local
 * date and time.
 */
package com.valdevik.yunmai.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdevik.webapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BoundDetailAdapter extends BaseAdapter {
	private List<HashMap<String,String>> items;
	private Activity activity;

	public BoundDetailAdapter(Activity activity, List<HashMap<String,String>> items) {
		this.items = items;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the whole list for any position, and getItemId returns 0 for every row.
		return items;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_bound_detailed_list, null);
			holder = new ViewHolder();
			holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
			holder.commissionView = (TextView) convertView.findViewById(R.id.tv_commission);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A new formatter is created for each row bound.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");
		holder.typeView.setText(items.get(position).get("two"));
		holder.timeView.setText(items.get(position).get("three"));
		// Date takes milliseconds, so the seconds are multiplied by 1000: 1500000000 becomes
		// 1500000000000. A missing or non-numeric "four" value makes parseLong throw
		// NumberFormatException. The formatted time goes into commissionView, while "three" goes
		// into timeView.
		holder.commissionView.setText(simpleDateFormat.format(new Date(Long.parseLong(items.get(position).get("four")) * 1000L)));
		holder.contentView.setText(items.get(position).get("one"));

		return convertView;
	}

	static class ViewHolder {
		public TextView typeView;
		public TextView commissionView;
		public TextView timeView;
		public TextView contentView;
	}
}
