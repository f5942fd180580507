/*
 * Renders a list of string maps as commission rows in the item_wallet_commissions layout, reusing
 * row views through a view holder stored as each view's tag. Row 0 acts as a header: it shows
 * fixed column labels and ignores the map at that index. Every later row shows its map's
 * "location", "time" and "context" values. The type column is hidden on every row.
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
import java.util.HashMap;
import java.util.List;

public class CommissionAdapter extends BaseAdapter {

	/**
	 * Backing list, read by position; index 0 is used by the header row, so its map contents are
	 * never displayed.
	 */
	private List<HashMap<String, String>> items;
	private Activity activity;

	public CommissionAdapter(Activity activity, List<HashMap<String, String>> items) {
		this.items = items;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommissionViewHolder holder = null;

		// Inflate and look up the four TextViews only when no recycled view is passed in, so each
		// row view does its lookups once.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_wallet_commissions, null);
			holder = new CommissionViewHolder();

			holder.numberView = (TextView) convertView.findViewById(R.id.tv_number);
			holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
			holder.commissionView = (TextView) convertView.findViewById(R.id.tv_commission);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (CommissionViewHolder) convertView.getTag();
		}

		holder.typeView.setVisibility(View.GONE);

		// Position 0 always gets the header labels, so a one-element list shows only the header.
		if (position != 0) {
			SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			holder.numberView.setText(items.get(position).get("location"));
			holder.timeView.setText(items.get(position).get("time"));
			holder.commissionView.setText(items.get(position).get("context"));
		} else {
			holder.numberView.setText("地址");
			holder.timeView.setText("时间");
			holder.commissionView.setText("内容");
		}

		return convertView;
	}

	static class CommissionViewHolder {
		public TextView numberView, typeView, commissionView, timeView;
	}
}
