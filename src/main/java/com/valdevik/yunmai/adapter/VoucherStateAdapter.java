/*
 * Binds one voucher per map to the shared voucher row layout. It reads the price from "four", the
 * end time from "one", the spend threshold from "there", the store name from "five" and a status
 * code from "two". getView follows the view holder pattern: a new row is inflated and its children
 * cached in a tag, and a recycled row reuses that tag. Every call then rewrites the texts and, for
 * known codes, the colors.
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

public class VoucherStateAdapter extends BaseAdapter {
	private List<HashMap<String, String>> data;
	private Activity activity;

	public VoucherStateAdapter(Activity activity, List<HashMap<String, String>> data) {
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
		VoucherStateViewHolder holder;
		// convertView is non-null only for a row the list is recycling. Such a row carries the
		// holder set below when it was first inflated, and the cast in the else branch relies on
		// that.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.item_voucher, null);
			holder = new VoucherStateViewHolder();
			holder.priceText=(TextView) convertView.findViewById(R.id.tv_price);
			holder.statusText=(TextView) convertView.findViewById(R.id.tv_prices);
			holder.totalPriceText=(TextView) convertView.findViewById(R.id.tv_all_price);
			holder.timeText=(TextView) convertView.findViewById(R.id.tv_time);
			holder.limitText=(TextView) convertView.findViewById(R.id.tv_re_price);			
			holder.priceLayout=(LinearLayout) convertView.findViewById(R.id.ll_price);
			holder.statusLayout=(LinearLayout) convertView.findViewById(R.id.ll_prices);
			holder.badgeLayout=(LinearLayout) convertView.findViewById(R.id.ll_pricess);			
			holder.storeText=(TextView) convertView.findViewById(R.id.tv_store);			
			convertView.setTag(holder);
		} else {
			holder = (VoucherStateViewHolder) convertView.getTag();
		}
		// A new formatter is built on each call, and it formats in the device's default time zone.
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
		holder.priceText.setText("立减"+data.get(position).get("four")+"元");
		// The seconds value in "one" times 1000L yields milliseconds, so "1500000000" becomes
		// 1500000000000. An absent or non-numeric value throws from Long.parseLong.
		holder.timeText.setText("有效期："+sdr.format(new Date(Long.parseLong( data.get(position).get("one"))*1000L))+"前");
		holder.totalPriceText.setText(data.get(position).get("four")+"元");
		holder.limitText.setText("￥满"+data.get(position).get("there")+"元 可用");
		holder.storeText.setText(data.get(position).get("five"));
		// Codes "1", "2" and "3" pick the label, and "2" and "3" both use the grey colors. A row
		// with any other code keeps the status text and colors a recycled row already had, and a
		// null code throws on equals.
		if(data.get(position).get("two").equals("1")){
			holder.statusText.setText("未使用");
			
			holder.statusText.setTextColor(Color.parseColor("#01878f"));
			holder.priceText.setTextColor(Color.parseColor("#01878f"));
			holder.priceLayout.setBackgroundColor(Color.parseColor("#83f7fe"));
			holder.statusLayout.setBackgroundColor(Color.parseColor("#83f7fe"));
			holder.badgeLayout.setBackgroundColor(Color.parseColor("#01878f"));
		}else if(data.get(position).get("two").equals("2")){
			holder.statusText.setText("已使用");	
			holder.statusText.setTextColor(Color.parseColor("#989999"));
			holder.priceText.setTextColor(Color.parseColor("#989999"));
			holder.priceLayout.setBackgroundColor(Color.parseColor("#d2d2d2"));
			holder.statusLayout.setBackgroundColor(Color.parseColor("#d2d2d2"));
			holder.badgeLayout.setBackgroundColor(Color.parseColor("#989999"));
		}else if(data.get(position).get("two").equals("3")){
			holder.statusText.setText("已过期");	
			holder.statusText.setTextColor(Color.parseColor("#989999"));
			holder.priceText.setTextColor(Color.parseColor("#989999"));
			holder.priceLayout.setBackgroundColor(Color.parseColor("#d2d2d2"));
			holder.statusLayout.setBackgroundColor(Color.parseColor("#d2d2d2"));
			holder.badgeLayout.setBackgroundColor(Color.parseColor("#989999"));
		}
		return convertView;
	}
	/**
	 * Caches one row's nine child views between getView calls.
	 */
	static class VoucherStateViewHolder {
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
