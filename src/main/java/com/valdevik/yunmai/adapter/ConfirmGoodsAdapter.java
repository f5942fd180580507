/*
 * Fills each row of a list with one goods entry taken from a map of strings, for an order
 * confirmation screen. getView inflates the row layout only for a new view and caches its five
 * child views in a GoodsItemHolder kept in the view's tag. On every call it then writes the
 * entry's values into those views. Each map must hold the keys read below, and a missing "one" or
 * "three" value throws on its toString call.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.tool.AppUtils;

import java.util.HashMap;
import java.util.List;

public class ConfirmGoodsAdapter extends  BaseAdapter {
	
	/**
	 * One map per row; getCount returns its size, so list positions index straight into it.
	 */
	private List<HashMap<String, String>> items;
	boolean visible = true;
	private Activity activity;

	public ConfirmGoodsAdapter(Activity activity,List<HashMap<String, String>> items) {
		super();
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GoodsItemHolder holder;
		// A recycled view reuses the holder from its tag, so every field is rewritten below to
		// replace the previous row's values.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_ensure_small_shop_car, null);
			holder = new GoodsItemHolder();
			holder.numberView = (TextView) convertView.findViewById(R.id.tv_number);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
			holder.storeView = (TextView) convertView.findViewById(R.id.tv_store);
			holder.totalPriceView = (TextView) convertView.findViewById(R.id.tv_all_price);
			holder.picView = (ImageView) convertView.findViewById(R.id.iv_pic);
			convertView.setTag(holder);
		}else{
			holder = (GoodsItemHolder) convertView.getTag();
		}
		
		holder.storeView.setText(items.get(position).get("one").toString());
		// Price and total are shown exactly as stored, with a label and currency sign in front and
		// no number formatting.
		holder.priceView.setText("单价: "+"￥"+ (String) items.get(position).get("two"));
		holder.numberView.setText("数量： "+items.get(position).get("three").toString());
		holder.totalPriceView.setText("总计: "+"￥"+(String) items.get(position).get("four"));
		AppUtils.displayImage(holder.picView, items.get(position).get("ten"),
				items.get(position).get("five"), position);// 绑定商品图片
		return convertView;
	}
	
	static class GoodsItemHolder{
		public ImageView picView;
		public TextView storeView;
		public TextView priceView;
		public TextView numberView;
		public TextView totalPriceView;
	}
}
