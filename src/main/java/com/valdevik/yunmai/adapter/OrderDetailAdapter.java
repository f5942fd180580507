/*
 * Shows an order's goods lines in the item_my_oder_detailed layout. Each row reads "four" as the
 * name, "six" as the unit price, "seven" as the quantity and "five" as the image URL. Every row
 * also repeats the order-level store name, order id and remark given to the constructor. payType
 * is stored but not displayed.
 */
package com.valdevik.yunmai.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {
	private List<HashMap<String, String>> items;
	private Activity activity;
	/**
	 * Order-level values are fixed at construction; the constructor replaces the empty defaults
	 * with its arguments, including nulls.
	 */
	String remark = "", orderId = "", payType = "", storeName = "";

	public OrderDetailAdapter(Activity activity, List<HashMap<String, String>> items, String remark, String orderId, String payType, String storeName) {
		this.items = items;
		this.activity = activity;
		this.payType = payType;
		this.storeName = storeName;
		this.remark = remark;
		this.orderId = orderId;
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

	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderDetailViewHolder holder = null;

		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_my_oder_detailed, null);
			holder = new OrderDetailViewHolder();

			holder.storeView = (TextView) convertView.findViewById(R.id.tv_store);
			holder.goodsView = (TextView) convertView.findViewById(R.id.tv_good);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
			holder.countView = (TextView) convertView.findViewById(R.id.tv_number);
			holder.messageView = (TextView) convertView.findViewById(R.id.tv_order_message);
			holder.picView = (ImageView) convertView.findViewById(R.id.iv_pic);

			convertView.setTag(holder);
		} else {
			holder = (OrderDetailViewHolder) convertView.getTag();
		}

		holder.storeView.setText(storeName);
		holder.goodsView.setText(items.get(position).get("four"));
		// A missing key is concatenated as "null", for example "单价:￥null".
		holder.priceView.setText("单价:￥" + items.get(position).get("six"));
		holder.countView.setText("数量:" + items.get(position).get("seven"));

		// Builds three lines: a header, the order id, then the remark; an empty remark leaves an
		// empty last line.
		holder.messageView.setText("订单信息\n" + orderId + "\n" + remark);

		// "five" is used directly as a complete image URL.
		ImageLoader.getInstance().displayImage(items.get(position).get("five"), holder.picView);

		return convertView;
	}

	static class OrderDetailViewHolder {
		TextView storeView, goodsView, priceView, countView, messageView;
		public ImageView picView;
	}

}
