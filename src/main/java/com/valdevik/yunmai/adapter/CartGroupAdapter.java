/*
 * Shows one row per shop, each holding a nested ListView of that shop's cart lines. On each bind
 * it builds a fresh CartItemAdapter over groups[position]["one"] and hands it the row's total
 * TextView, so the child adapter writes the shop totals into the parent row. The row title is the
 * "six" value of the first line in the group.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valdevik.webapp.R;

import java.util.HashMap;
import java.util.List;

public class CartGroupAdapter extends BaseAdapter {
	private Activity activity;

	public CartGroupAdapter(Activity activity,
			List<HashMap<String, String>> shops,List<HashMap<String, List<HashMap<String, String>>>> data) {
		super();
		this.shopList = shops;
		this.activity = activity;
		this.groups=data;
	}

	/**
	 * getCount uses this list's size while getView reads groups, so groups needs an entry at every
	 * shopList position.
	 */
	List<HashMap<String, String>> shopList;
	CartItemAdapter cartItemAdapter;
	List<HashMap<String, String>> items;
	List<HashMap<String, List<HashMap<String, String>>>> groups;
	boolean enabled = true;

	@Override
	public int getCount() {
		return shopList.size();
	}

	@Override
	public Object getItem(int position) {
		return shopList;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CartGroupHolder holder = null;
		if (convertView == null) {
			convertView = this.activity.getLayoutInflater().inflate(
					R.layout.item_ensure_shop_car, null);
			holder = new CartGroupHolder();
			holder.listView = (ListView) convertView
					.findViewById(R.id.lv_biglist);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.tv_title);
			holder.totalPriceText= (TextView) convertView
					.findViewById(R.id.tv_all_price);
			holder.inputView= (EditText) convertView
					.findViewById(R.id.ed_view);

			convertView.setTag(holder);
		} else {
			holder = (CartGroupHolder) convertView.getTag();
		}
		
		// Replaced on every bind, so the field holds only the adapter for the row bound last.
		cartItemAdapter=new CartItemAdapter(activity, groups.get(position).get("one"),holder.totalPriceText);
		holder.listView.setAdapter(cartItemAdapter);
	
		cartItemAdapter.notifyDataSetChanged();
		// An empty group list makes get(0) throw IndexOutOfBoundsException.
		holder.titleText.setText(groups.get(position).get("one").get(0).get("six"));
		return convertView;
	}

	static class CartGroupHolder {
		public ListView listView;
		public TextView titleText;
		public EditText inputView;
		public TextView totalPriceText;
	}

}
