/*
 * Adapter for an order-goods table whose first record stands as a header. Row 0 shows fixed column
 * labels and a hidden checkbox; every later row shows orderId, goodsName, goodsPrice and
 * goodsNumber with a checkbox. Ticking a box goes through PriceCheckListener, which updates the
 * checkedPositions and totalPrice held here. getTotalPrice then reads the running sum. Views are
 * reused through a FansRecordHolder kept in each view's tag.
 */
package com.valdevik.yunmai.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valdevik.webapp.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FansSelectRecordAdapter extends BaseAdapter {
	List<HashMap<String, String>> records;
	private Activity activity;

	/**
	 * Running sum of goodsPrice over the checked rows, changed by PriceCheckListener and replaced
	 * by setTotalPrice; setTotalPrice unboxes its Float argument, so passing null throws
	 * NullPointerException.
	 */
	double totalPrice;

	/** Rows whose box is checked, kept by PriceCheckListener so a recycled view shows its own row. */
	final Set<Integer> checkedPositions = new HashSet<Integer>();
	
	static class FansRecordHolder {
		public TextView numberView;
		public TextView typeView;
		public TextView commissionView;
		public TextView timeView;
		public CheckBox checkBox;
	}
	
	public FansSelectRecordAdapter(Activity activity, List<HashMap<String, String>> records) {
		this.records = records;
		this.activity = activity;
	}
	
	public double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(Float totalPrice) {
		this.totalPrice = totalPrice;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("SimpleDateFormat") @Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		FansRecordHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_fans_select_record, null);
			holder = new FansRecordHolder();
			holder.numberView = (TextView) convertView.findViewById(R.id.tv_number);
			holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
			holder.commissionView = (TextView) convertView.findViewById(R.id.tv_commission);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time); // it's really goodsNumber type
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.tv_content);
			convertView.setTag(holder);
		} else {
			holder = (FansRecordHolder) convertView.getTag();
		}
		// The record at index 0 is still counted by getCount, but none of its map's fields are
		// read.
		if (position != 0) {
			holder.numberView.setText(records.get(position).get("orderId"));
			holder.typeView.setText(records.get(position).get("goodsName"));
			holder.commissionView.setText("￥" + records.get(position).get("goodsPrice"));
			holder.timeView.setText(records.get(position).get("goodsNumber"));
			holder.checkBox.setVisibility(View.VISIBLE);
			// The listener is cleared before setChecked, so restoring the box state on a reused
			// view does not fire the previous row's PriceCheckListener and change totalPrice; a
			// new listener for this position is attached afterwards.
			holder.checkBox.setOnCheckedChangeListener(null);
			holder.checkBox.setChecked(checkedPositions.contains(position));
			holder.checkBox.setOnCheckedChangeListener(new PriceCheckListener(this, position));
		} else {
			// the first row is the header
			holder.numberView.setText("序号");
			holder.typeView.setText("商品");
			holder.commissionView.setText("价格");
			holder.timeView.setText("数量");
			// INVISIBLE, unlike GONE, keeps the box's space in the layout.
			holder.checkBox.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
}
