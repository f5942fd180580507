/*
 * List adapter with one row per shop, where each row holds a nested ListView of that group's
 * orders. getView takes the "one" list for its position from orderGroups and wraps it in a new
 * ConfirmCartAdapter, together with the row's total, title, state, store, cancel and pay views. It
 * then sets the title from the first order's "six" field. Tapping a nested order starts
 * ActivityOther through OrderItemClickListener. The row count comes from shops, so orderGroups
 * needs at least as many entries.
 */
package com.valdevik.yunmai.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valdevik.webapp.R;

import java.util.HashMap;
import java.util.List;

public class OrderGroupAdapter extends BaseAdapter {
	Activity activity;
	List<HashMap<String, String>> shops;
	/**
	 * For each row, a map whose "one" key holds that group's order maps. Each such list must be
	 * non-empty, because the title reads element 0.
	 */
	List<HashMap<String, List<HashMap<String, String>>>> orderGroups;
	FragmentManager fragmentManager;
	List<HashMap<String, String>> detailList;
	/**
	 * Holds only the adapter made by the latest getView call; each row's ListView keeps its own.
	 */
	ConfirmCartAdapter orderItemAdapter;
	Thread loadThread;

	public OrderGroupAdapter(FragmentManager fm,
			Activity resultActivity, List<HashMap<String, String>> fromJsonToList,
			List<HashMap<String, List<HashMap<String, String>>>> orderGroups) {
		this.shops = fromJsonToList;
		activity = resultActivity;
		this.orderGroups = orderGroups;
		this.fragmentManager = fm;
	}

	@Override
	public int getCount() {
		return shops.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the whole shops list, not a single row.
		return shops;

	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	@SuppressLint("SimpleDateFormat")
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder = null;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.item_shop_car_content, null);

			holder = new OrderViewHolder();
			holder.listView = (ListView) convertView
					.findViewById(R.id.lv_biglist);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_title);
			holder.totalView = (TextView) convertView
					.findViewById(R.id.tv_all_price);
			holder.stateView = (TextView) convertView
					.findViewById(R.id.tv_state);
			holder.storeView = (TextView) convertView
					.findViewById(R.id.tv_store);
			holder.cancelView = (TextView) convertView
					.findViewById(R.id.tv_cancle);
			holder.payView = (TextView) convertView.findViewById(R.id.tv_pay);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}

		// A new nested adapter is built on every bind, so a recycled row never shows another
		// group's orders.
		orderItemAdapter = new ConfirmCartAdapter(fragmentManager,
				activity, orderGroups.get(position).get("one"),
				holder.totalView, holder.titleView, holder.stateView,
				holder.storeView, holder.cancelView, holder.payView);
		holder.listView.setAdapter(orderItemAdapter);
		orderItemAdapter.notifyDataSetChanged();
		// The listener captures this row's position, which it uses to pick the group when a nested
		// order is tapped.
		holder.listView.setOnItemClickListener(new OrderItemClickListener(this,
				position));
		holder.titleView.setText(orderGroups.get(position).get("one").get(0)
				.get("six"));
		return convertView;
	}

	/**
	 * When the fragment is not yet added, replaces the content of rl_view with it and commits; an
	 * exception from the commit is ignored.
	 */
	private void switchFragment(Fragment fragment) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (!fragment.isAdded()) {
			try {
				transaction.replace(R.id.rl_view, fragment);
				transaction.commit();
			} catch (Exception e) {
			}
		} else {
			transaction.show(fragment);
		}
	}

	static class OrderViewHolder {
		public TextView cancelView;
		public TextView storeView;
		public TextView stateView;
		public TextView totalView;
		public ListView listView;
		public TextView payView;
		public TextView titleView;
	}
}
