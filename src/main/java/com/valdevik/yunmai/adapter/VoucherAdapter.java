/*
 * Shows one voucher per map in the list. It fills the price, validity time, spend threshold and
 * store name from keys "four", "one", "there" and "five", and picks a status label and color
 * scheme from key "two". getView reuses recycled rows through a view holder stored as the row's
 * tag, so the nine child lookups happen only when a row is first inflated. Each call then rewrites
 * every text, and the status branch rewrites all five colors.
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

public class VoucherAdapter extends BaseAdapter {
	private List<HashMap<String, String>> data;
	private Activity activity;

	public VoucherAdapter(Activity activity, List<HashMap<String, String>> data) {
		this.data = data;
		this.activity = activity;
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("SimpleDateFormat")
	public View getView(int position, View convertView, ViewGroup parent) {
		VoucherViewHolder holder;
		// A recycled row already carries a holder from an earlier call. Only a newly inflated row
		// has to look up its child views and attach the holder with setTag.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.item_voucher, null);
			holder = new VoucherViewHolder();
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
			holder = (VoucherViewHolder) convertView.getTag();
		}
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
		holder.priceText.setText("立减"+data.get(position).get("four")+"元");
		// Key "one" holds a time in seconds, and multiplying by 1000L gives the milliseconds Date
		// expects, so "1500000000" becomes 1500000000000. The L suffix keeps the product in long
		// arithmetic. A missing or non-numeric value makes Long.parseLong throw, and the time is
		// formatted in the device's default time zone.
		holder.timeText.setText("有效期："+sdr.format(new Date(Long.parseLong( data.get(position).get("one"))*1000L))+"前");
		holder.totalPriceText.setText(data.get(position).get("four")+"元");
		holder.limitText.setText("￥满"+data.get(position).get("there")+"元 可用");
		holder.storeText.setText(data.get(position).get("five"));
		// Status code "1" uses the active scheme, while "2" and "3" share the grey scheme and
		// differ only in their label. Any other code sets nothing here, so a recycled row keeps
		// the previous row's label and colors, and a missing key makes equals throw a
		// NullPointerException.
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
	 * Caches one row's child views so that getView skips findViewById on recycled rows.
	 */
	static class VoucherViewHolder {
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
