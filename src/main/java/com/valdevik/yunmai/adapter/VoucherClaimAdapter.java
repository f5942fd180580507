/*
 * Shows vouchers that can still be claimed, one per map, using the "voucher_t_" keys for price,
 * end date, spend threshold and store name. Unlike the status-based voucher lists, every row gets
 * the same claim label and the same active color scheme, so only the texts depend on the data.
 */
package com.valdevik.yunmai.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdevik.webapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class VoucherClaimAdapter extends BaseAdapter {
	private List<HashMap<String, String>> data;
	private Activity activity;

	public VoucherClaimAdapter(Activity activity,
			List<HashMap<String, String>> data) {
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
		VoucherClaimViewHolder holder;
		// Only a newly inflated row looks up its children. A recycled row brings back the holder
		// that was attached here through setTag.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.item_voucher, null);
			holder = new VoucherClaimViewHolder();
			holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_prices);
			holder.totalPriceText = (TextView) convertView.findViewById(R.id.tv_all_price);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			holder.limitText = (TextView) convertView.findViewById(R.id.tv_re_price);
			holder.priceLayout = (LinearLayout) convertView.findViewById(R.id.ll_price);
			holder.statusLayout = (LinearLayout) convertView.findViewById(R.id.ll_prices);
			holder.badgeLayout = (LinearLayout) convertView.findViewById(R.id.ll_pricess);
			holder.storeText = (TextView) convertView.findViewById(R.id.tv_store);
			convertView.setTag(holder);
		} else {
			holder = (VoucherClaimViewHolder) convertView.getTag();
		}
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The price from "voucher_t_price" appears twice: here with a prefix, and below in
		// totalPriceText.
		holder.priceText.setText("立减"
				+ data.get(position).get("voucher_t_price") + "元");
		// "voucher_t_end_date" is read as seconds and scaled by 1000L to milliseconds, so
		// "1500000000" gives 1500000000000. A null or non-numeric value makes Long.parseLong
		// throw.
		holder.timeText.setText("有效期："
				+ sdr.format(new Date(Long.parseLong(data.get(position).get(
						"voucher_t_end_date")) * 1000L)) + "前");
		holder.totalPriceText.setText(data.get(position).get("voucher_t_price")
				+ "元");
		holder.limitText.setText("￥满"
				+ data.get(position).get("voucher_t_limit") + "元 可用");
		holder.storeText.setText(data.get(position).get("voucher_t_storename"));
		// Every call sets the label and all five colors unconditionally, so a recycled row looks
		// the same whatever it showed before.
		holder.statusText.setText("领取");
		holder.statusText.setTextColor(Color.parseColor("#01878f"));
		holder.priceText.setTextColor(Color.parseColor("#01878f"));
		holder.priceLayout.setBackgroundColor(Color.parseColor("#83f7fe"));
		holder.statusLayout.setBackgroundColor(Color.parseColor("#83f7fe"));
		holder.badgeLayout.setBackgroundColor(Color.parseColor("#01878f"));
		return convertView;
	}

	/**
	 * Holds the child views of one row so that recycled rows skip the lookups.
	 */
	static class VoucherClaimViewHolder {
		public TextView priceText;
		public TextView statusText;
		public TextView totalPriceText;
		public TextView timeText;
		public TextView limitText;
		public TextView storeText;
		public LinearLayout priceLayout;
		public LinearLayout statusLayout;
		public LinearLayout badgeLayout;
	}
}
