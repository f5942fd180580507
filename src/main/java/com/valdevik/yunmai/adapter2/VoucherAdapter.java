/*
 * Binds VoucherItem entries to voucher rows that show the price, the store name and the total
 * price. Rows are reused through a view holder kept in each view's tag. Unlike the other adapters
 * here, getItem returns the list element itself.
 */
package com.valdevik.yunmai.adapter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.model.entity.VoucherItem;

import java.text.SimpleDateFormat;
import java.util.List;

public class VoucherAdapter extends BaseAdapter {
	private List<VoucherItem> items;
	private Activity activity;

	public VoucherAdapter(Activity activity, List<VoucherItem> items) {
		this.items = items;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Every item id is 0.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VoucherViewHolder viewHolder = null;
		// On first use the layout is inflated and its TextViews are cached in a holder stored as
		// the tag. A recycled convertView skips inflation and the lookups by reading that tag
		// back.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_yunhome_vouchers, null);
			viewHolder = new VoucherViewHolder();
			viewHolder.price = (TextView) convertView.findViewById(R.id.tv_price);
			viewHolder.store = (TextView) convertView.findViewById(R.id.tv_store);
			viewHolder.totalPrice = (TextView) convertView.findViewById(R.id.tv_all_price);
			viewHolder.rePrice = (TextView) convertView.findViewById(R.id.tv_re_price);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (VoucherViewHolder) convertView.getTag();
		}
		@SuppressWarnings("unused")
		SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The price text spans two lines: ￥ and the price, a line break, then 优惠卷; e.g. a price of
		// 10 gives "￥10" above "优惠卷".
		viewHolder.price.setText("￥" + items.get(position).getPrice() + "\n优惠卷");
		viewHolder.store.setText(items.get(position).getStoreName());
		viewHolder.totalPrice.setText(items.get(position).getTotalPrice());
		return convertView;
	}

	static class VoucherViewHolder {
		public TextView price;
		public TextView store;
		public TextView totalPrice;
		public TextView rePrice;
	}
}
