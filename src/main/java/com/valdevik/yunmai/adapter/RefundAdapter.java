/*
 * Shows refund records in the cart line layout, reusing its TextViews for the order number from
 * "one", the refund number from "two", the "three" value and a detail line. The detail line joins
 * the application time, "five", "six", an optional seller note from "seven" and a review state
 * mapped from "eight".
 */
package com.valdevik.yunmai.adapter;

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

public class RefundAdapter extends BaseAdapter {
	private Activity activity;

	public RefundAdapter(Activity activity,
			List<HashMap<String, String>> items) {
		super();
		this.items = items;
		this.activity = activity;
	}

	private List<HashMap<String, String>> items;

	boolean enabled = true;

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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RefundHolder holder = null;
		if (convertView == null) {
			convertView = this.activity.getLayoutInflater().inflate(
					R.layout.item_ensure_small_shop_car, null);
			holder = new RefundHolder();
			holder.numberText=(TextView)convertView.findViewById(R.id.tv_number);
			holder.orderNoText=(TextView)convertView.findViewById(R.id.tv_price);
			holder.refundNoText=(TextView)convertView.findViewById(R.id.tv_store);
			holder.detailText=(TextView)convertView.findViewById(R.id.tv_all_price);
			holder.picView=(ImageView)convertView.findViewById(R.id.iv_pic);

			convertView.setTag(holder);
		} else {
			holder = (RefundHolder) convertView.getTag();
		}
		 // Default locale and time zone apply, and the output starts with a space.
		 SimpleDateFormat s = new SimpleDateFormat(" yyyy年MM月dd日 HH小时mm分钟ss秒");
		 holder.orderNoText.setText("订单编号："+items.get(position).get("one").toString());
		 holder.refundNoText.setText("退款编号："+items.get(position).get("two"));
		 holder.numberText.setText(items.get(position).get("three").toString());
		 // Codes "1", "2" and "3" map to pending, agreed and refused; any other code leaves the
		 // state empty.
		 String state="";
		 if(items.get(position).get("eight").equals("3"))
			 state="不同意";
		 else if(items.get(position).get("eight").equals("2"))
			 state="同意";
		 else if(items.get(position).get("eight").equals("1"))
			 state="待审核";
		 
		 String seller="";
		 // The literal string "null" is treated like a missing note, so no seller note segment is
		 // added.
		 if(items.get(position).get("seven")!=null&&!items.get(position).get("seven").equals("null"))
			 seller=",商家备注："+items.get(position).get("seven");
		 
		 // "four" holds seconds and is multiplied by 1000 because Date takes milliseconds, so "60"
		 // becomes 60000 ms; non-numeric text makes parseLong throw NumberFormatException.
		 holder.detailText.setText("申请时间："+s.format(new Date(Long.parseLong(items.get(position).get("four"))*1000))+","+items.get(position).get("five")+","+items.get(position).get("six")+seller+",审核状态:"+state+"。");
		return convertView;
	}

	static class RefundHolder {
		public TextView orderNoText;
		public TextView numberText;
		public TextView refundNoText;
		public TextView detailText;
		public ImageView picView;
	}

}
