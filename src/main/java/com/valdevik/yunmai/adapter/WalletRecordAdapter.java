/*
 * Lists points records in five columns, with captions at position 0. Rows are reused through a
 * holder stored as the view tag. Every later position shows its own index as the number, plus the
 * state, goods price, points and goods name strings from its map, set as they are with no parsing.
 */
package com.valdevik.yunmai.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdevik.webapp.R;

import java.util.HashMap;
import java.util.List;

public class WalletRecordAdapter extends BaseAdapter {
	private List<HashMap<String, String>> data;
	private Activity activity;

	public WalletRecordAdapter(Activity activity, List<HashMap<String, String>> data) {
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
		WalletRecordViewHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.item_wallet_record, null);
			holder = new WalletRecordViewHolder();
			holder.numberText = (TextView) convertView
					.findViewById(R.id.tv_number);
			// The ids are shared with the commission row layouts: tv_type holds the state,
			// tv_commission the price and tv_time the points.
			holder.stateText = (TextView) convertView.findViewById(R.id.tv_type);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.tv_commission);
			holder.pointsText = (TextView) convertView.findViewById(R.id.tv_time);
			holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
			convertView.setTag(holder);
		} else {
			holder = (WalletRecordViewHolder) convertView.getTag();
		}
		// Row 0 shows the column headers
		if (position != 0) {

			// Position 0 is the header row, so its map is counted by getCount but never read.
			// Numbering data rows by position makes the first one 1.
			holder.numberText.setText(String.valueOf(position));
			holder.stateText.setText(data.get(position).get("state_desc"));
			holder.priceText.setText(data.get(position).get("goods_price"));
			holder.pointsText.setText(data.get(position).get("points"));
			holder.contentText.setText(data.get(position).get("goods_name"));
		} else {
			holder.numberText.setText("序号");
			holder.stateText.setText("状态");
			holder.priceText.setText("消费");
			holder.pointsText.setText("积分");
			holder.contentText.setText("内容");
		}
		return convertView;
	}

	static class WalletRecordViewHolder {
		public TextView numberText;
		public TextView stateText;
		public TextView priceText;
		public TextView pointsText;
		public TextView contentText;
	}
}
