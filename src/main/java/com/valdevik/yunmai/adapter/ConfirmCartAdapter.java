/*
 * Lists confirmed cart entries from string maps keyed by words such as "one" through "eleven". It
 * fills each row's own views and also a set of summary TextViews owned by the caller. Every
 * getView call overwrites those shared views with the current position's values, so after a layout
 * pass they hold the values of the row bound last. The store total always comes from the list's
 * final map. The checkout view gets a fresh ConfirmCartClickListener on each bind.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.callback.ShareTarget;
import com.valdevik.webapp.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valdevik.yunmai.tool.AppUtils;

import java.util.HashMap;
import java.util.List;

public class ConfirmCartAdapter extends BaseAdapter {
	/**
	 * The keys read with toString() ("eleven", "seven", "six", "one", "three") must be present in
	 * every map, or binding throws a NullPointerException.
	 */
	List<HashMap<String, String>> items;
	/**
	 * Views outside the list rows, passed in by the caller and shared by all rows.
	 */
	TextView totalView, orderNoView, nameView, priceView, checkoutView, summaryView;
	private Activity activity;
	FragmentManager fragment;
	boolean enabled = true;
	/**
	 * Starts null and is assigned by ConfirmCartClickListener when the checkout view is clicked.
	 */
	ShareTarget cartCallback;

	public ConfirmCartAdapter(FragmentManager fragment, Activity activity, List<HashMap<String, String>> items, TextView totalView, TextView orderNoView, TextView nameView, TextView priceView, TextView checkoutView, TextView summaryView) {
		this.items = items;
		this.activity = activity;
		this.totalView = totalView;
		this.orderNoView = orderNoView;
		this.nameView = nameView;
		this.priceView = priceView;
		this.checkoutView = checkoutView;
		this.summaryView = summaryView;
		this.fragment = fragment;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ConfirmCartViewHolder holder = null;

		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_ensure_small_shop_car, null);
			holder = new ConfirmCartViewHolder();
			holder.countView = (TextView) convertView.findViewById(R.id.tv_number);
			holder.unitPriceView = (TextView) convertView.findViewById(R.id.tv_price);
			holder.storeView = (TextView) convertView.findViewById(R.id.tv_store);
			holder.totalPriceView = (TextView) convertView.findViewById(R.id.tv_all_price);
			holder.picView = (ImageView) convertView.findViewById(R.id.iv_pic);

			convertView.setTag(holder);
		} else {
			holder = (ConfirmCartViewHolder) convertView.getTag();
		}

		/**** Click Listeners *****/
		this.checkoutView.setOnClickListener(new ConfirmCartClickListener(this));

		// The order number, name and price views are shared, so each bind replaces what the
		// previous position wrote.
		this.orderNoView.setText("订单号：" + items.get(position).get("eleven").toString());
		holder.storeView.setVisibility(View.GONE);
		this.nameView.setText(items.get(position).get("seven").toString());
		this.priceView.setText(items.get(position).get("six").toString());
		holder.unitPriceView.setText(items.get(position).get("one").toString());
		holder.countView.setText("数量" + items.get(position).get("three").toString());
		holder.totalPriceView.setText("单价: ￥" + items.get(position).get("four"));
		// Reads the last map whatever the position; with three items it always shows
		// items.get(2).get("night").
		this.totalView.setText("本店合计：￥" + items.get(items.size() - 1).get("night"));

		// The image URL is a fixed base path, then the "ten" value as the folder, then the "five"
		// value as the file name; for example "12" and "a.jpg" give base + "12/a.jpg".
		ImageLoader.getInstance().displayImage("http://img.shop.example/data/upload/shop/store/goods/" + items.get(position).get("ten") + "/" + items.get(position).get("five"), holder.picView);
		AppUtils.displayImage(holder.picView, items.get(position).get("ten"), items.get(position).get("five"), position);
		return convertView;
	}

	static class ConfirmCartViewHolder {
		public TextView countView, unitPriceView, storeView, totalPriceView;
		public ImageView picView;

	}

}
