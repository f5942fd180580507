/*
 * Fills each row of an address list from a list of string maps, reading the receiver name from key
 * "one", the address from "two" and the phone number from "three", and putting a Chinese label
 * before each value. Rows are recycled through the AddressHolder stored as the view tag, so the
 * three TextViews are looked up only when a row is first inflated. The list is held by reference
 * and can be swapped with setItems.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdevik.webapp.R;

import java.util.HashMap;
import java.util.List;

/**
 * 地址列表的适配器
 *
 */
public class AddressAdapter extends BaseAdapter {
	int layoutResId;
	private int selectedPosition = 0;
	private List<HashMap<String, String>> items;
	private Context context;

	/**
	 * Only replaces the reference; the list view shows the new items after the caller calls
	 * notifyDataSetChanged.
	 */
	public void setItems(List<HashMap<String, String>> items) {
		this.items = items;
	}

	public AddressAdapter(Context context, int itemResource,
			List<HashMap<String, String>> items, int loadingPosittion) {
		this.context = context;
		this.items = items;
		layoutResId = itemResource;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressHolder holder;
		if (convertView == null) {
			holder = new AddressHolder();
			// The context is cast to Activity to reach its inflater, so any other kind of Context
			// makes this throw ClassCastException.
			convertView = ((Activity) context).getLayoutInflater().inflate(
					layoutResId, null);
			holder.mobileText = (TextView) convertView
					.findViewById(R.id.item_address_tv_moblie);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.item_address_tv_address);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.item_address_tv_name);
			convertView.setTag(holder);
		} else {
			holder = (AddressHolder) convertView.getTag();
		}
		holder.mobileText.setText("电话号码: " + items.get(position).get("three"));
		holder.addressText.setText("送货地址: " + items.get(position).get("two"));
		holder.nameText.setText("收货人名字: " + items.get(position).get("one"));
		return convertView;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
	public final class AddressHolder {
		public TextView nameText;
		public TextView mobileText;
		public TextView addressText;
	}
}
