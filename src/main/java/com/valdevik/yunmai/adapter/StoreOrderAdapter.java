/*
 * Shows store orders as a table whose position 0 is a header of fixed Chinese titles, and each
 * later position n shows items.get(n) numbered n, so items.get(0) is never shown. Rows are
 * recycled through the holder in the view tag, and both branches rewrite all five TextViews so a
 * view moved between header and data rows keeps no stale text.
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

public class StoreOrderAdapter extends BaseAdapter{

	public StoreOrderAdapter(Activity activity, List<HashMap<String, String>> items) {
		super();
		this.items = items;
		this.activity = activity;
	}
	private Activity activity;
	private List<HashMap<String, String>> items;
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the whole list regardless of position, and getItemId below is always 0.
		return items;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {	
		StoreOrderHolder holder = null;
		if (convertView == null) {
			convertView =activity.getLayoutInflater().inflate(R.layout.item_store_order, null);
			holder=new StoreOrderHolder();
			holder.numberText=(TextView)convertView.findViewById(R.id.tv_number);
			holder.statusText=(TextView)convertView.findViewById(R.id.tv_type);
			holder.productText=(TextView)convertView.findViewById(R.id.tv_commission);
			holder.commissionText=(TextView)convertView.findViewById(R.id.tv_time);
			holder.sellerText=(TextView)convertView.findViewById(R.id.tv_content);
			convertView.setTag(holder);
		}else{
			holder=(StoreOrderHolder) convertView.getTag();
		}
		
		// Example: with four maps getCount is 4, giving the header plus rows 1 to 3 for
		// items.get(1) to items.get(3).
		if(position!=0){
			holder.numberText.setText(String.valueOf(position));
			holder.statusText.setText(items.get(position).get("four"));
			holder.productText.setText(items.get(position).get("two"));
			holder.commissionText.setText(items.get(position).get("three"));
			holder.sellerText.setText(items.get(position).get("one"));
		}else{
			holder.numberText.setText("序号");
			holder.statusText.setText("订单状态");
			holder.productText.setText("出售商品");
			holder.commissionText.setText("我的佣金");
			holder.sellerText.setText("卖家");
		}
		return convertView;
	}

	static class StoreOrderHolder {
		public TextView numberText;
		public TextView statusText;
		public TextView productText;
		public TextView commissionText;
		public TextView sellerText;
	}

}
