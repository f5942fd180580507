/*
 * Binds one cart line per row: store text from "one", unit price from "two", quantity from "three"
 * and line total from "four", plus an image shown through AppUtils.displayImage with "ten", "five"
 * and the position. It also writes two totals into a TextView owned by the parent row, which
 * CartGroupAdapter passes in.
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

public class CartItemAdapter extends BaseAdapter {
	private Activity activity;

	public CartItemAdapter(Activity activity,
			List<HashMap<String, String>> items,TextView text) {
		super();
		this.items = items;
		this.activity = activity;
		this.totalText=text;
	}

	/**
	 * Shared with the parent CartGroupAdapter row; each getView here overwrites its text.
	 */
	TextView totalText;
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
		CartItemHolder holder = null;
		if (convertView == null) {
			convertView = this.activity.getLayoutInflater().inflate(
					R.layout.item_ensure_small_shop_car, null);
			holder = new CartItemHolder();
			holder.numberText=(TextView)convertView.findViewById(R.id.tv_number);
			holder.priceText=(TextView)convertView.findViewById(R.id.tv_price);
			holder.storeText=(TextView)convertView.findViewById(R.id.tv_store);
			holder.totalPriceText=(TextView)convertView.findViewById(R.id.tv_all_price);
			holder.picView=(ImageView)convertView.findViewById(R.id.iv_pic);

			convertView.setTag(holder);
		} else {
			holder = (CartItemHolder) convertView.getTag();
		}
		 // toString() on the "one" and "three" values throws NullPointerException when those keys
		 // are missing, whereas missing price keys just print "null".
		 holder.storeText.setText(items.get(position).get("one").toString());
		 holder.priceText.setText("单价: ￥"+items.get(position).get("two"));
		 holder.numberText.setText("数量："+items.get(position).get("three").toString());
		 holder.totalPriceText.setText("总计: ￥"+items.get(position).get("four"));
		 // Totals come from the last map in the list, not the row being bound, so every bind
		 // writes the same text; with 3 items both values come from items.get(2).
		 totalText.setText("商品合计：￥"+items.get(items.size()-1).get("eight")+"  本店合计：￥"+items.get(items.size()-1).get("night"));
		AppUtils.displayImage(holder.picView, items.get(position).get("ten"),items.get(position).get("five") , position);
		return convertView;
	}

	static class CartItemHolder {
		public TextView storeText;
		public TextView priceText;
		public TextView numberText;
		public TextView totalPriceText;
		public ImageView picView;
	}

}
