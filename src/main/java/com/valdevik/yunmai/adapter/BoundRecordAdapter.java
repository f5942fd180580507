/*
 * Shows record rows built from string maps keyed "one" to "four" plus "overdue", reusing row views
 * through a ViewHolder tag. The "two" value is shown with a 元 suffix, "four" is a Unix time in
 * seconds shown as a formatted local date and time, and "overdue" picks one of two icons.
 */
package com.valdevik.yunmai.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.webapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BoundRecordAdapter extends BaseAdapter {
	private List<HashMap<String,String>> items;
	private Activity activity;

	public BoundRecordAdapter(Activity activity, List<HashMap<String,String>> items) {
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
			convertView = activity.getLayoutInflater().inflate(R.layout.item_bound_list, null);
			holder = new ViewHolder();
			holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
			holder.commissionView = (TextView) convertView.findViewById(R.id.tv_commission);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_view);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");
		// String concatenation shows a missing "two" value as "null元" instead of throwing.
		holder.typeView.setText(items.get(position).get("two") + "元");
		holder.timeView.setText(items.get(position).get("three"));
		// Seconds are multiplied by 1000 because Date takes milliseconds: 1500000000 becomes
		// 1500000000000. A missing or non-numeric value makes parseLong throw
		// NumberFormatException.
		holder.commissionView.setText(simpleDateFormat.format(new Date(Long.parseLong(items.get(position).get("four")) * 1000L)));
		holder.contentView.setText(items.get(position).get("one"));
		// An "overdue" value of exactly "0" picks iv_buy_six_on and any other value picks
		// iv_buy_six; a missing key throws NullPointerException.
		if (items.get(position).get("overdue").equals("0")) {
			holder.iconView.setImageResource(R.drawable.iv_buy_six_on);
		}else {
			holder.iconView.setImageResource(R.drawable.iv_buy_six);
		}

		return convertView;
	}

	static class ViewHolder {
		public TextView typeView;
		public TextView commissionView;
		public TextView timeView;
		public TextView contentView;
		public ImageView iconView;
	}
}
