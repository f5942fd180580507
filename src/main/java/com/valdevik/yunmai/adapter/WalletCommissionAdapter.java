/*
 * Lists commission records in four columns, with position 0 used as a header row. getView reuses
 * row views through a cached holder. For position 0 it writes the fixed column captions. For later
 * positions it writes the row number, the formatted time from "one", the commission from "three"
 * and the type from "two".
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

public class WalletCommissionAdapter extends BaseAdapter {
	private List<HashMap<String, String>> data;
	private Activity activity;

	public WalletCommissionAdapter(Activity activity, List<HashMap<String, String>> data) {
		this.data = data;
		this.activity = activity;
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data;
	}

	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("SimpleDateFormat")
	public View getView(int position, View convertView, ViewGroup parent) {
		WalletCommissionViewHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.item_wallet_commissions, null);
			holder = new WalletCommissionViewHolder();
			holder.numberText = (TextView) convertView
					.findViewById(R.id.tv_number);
			holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
			holder.commissionText = (TextView) convertView
					.findViewById(R.id.tv_commission);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (WalletCommissionViewHolder) convertView.getTag();
		}
		// Row 0 shows the column headers
		if (position != 0) {
			SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// The number shown is the position itself, so the first data row, at index 1, is
			// numbered 1. The map at index 0 is counted by getCount, but its values are never
			// read.
			holder.numberText.setText(String.valueOf(position));
			// "one" is in seconds; multiplied by 1000L it becomes milliseconds, so "1500000000"
			// becomes 1500000000000. A missing or non-numeric value makes Long.parseLong throw.
			holder.timeText.setText(sdr.format(new Date(Long.parseLong(data
					.get(position).get("one")) * 1000L)));
			holder.commissionText.setText(data.get(position).get("three"));
			holder.typeText.setText(data.get(position).get("two"));
		} else {
			holder.numberText.setText("序号");
			holder.typeText.setText("类型");
			holder.commissionText.setText("佣金");
			holder.timeText.setText("时间");
		}
		return convertView;
	}

	static class WalletCommissionViewHolder {
		public TextView numberText;
		public TextView typeText;
		public TextView commissionText;
		public TextView timeText;
	}
}
