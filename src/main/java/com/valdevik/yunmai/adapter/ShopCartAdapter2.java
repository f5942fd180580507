/*
 * List adapter for cart rows that reads store name, unit price, quantity, total and image address
 * from the row map's "one" to "five" fields. Each bind attaches an increase listener and a
 * decrease listener, both wrapped by bindRow. The wrapper points the shared holder field at the
 * tapped row before the listener runs, so the listeners edit that row's quantity and total. The
 * changed values exist only in the views; items is not updated. Rows are inflated through the
 * activity, and ImageLoader loads each picture.
 */
package com.valdevik.yunmai.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class ShopCartAdapter2 extends BaseAdapter {
	private Activity activity;
	List<HashMap<String, String>> items;

	TextView summaryView;
	/**
	 * Holds the holder of the row bound most recently by getView, or of the row whose add or
	 * delete button was tapped last. The cart listeners read and write the quantity and total
	 * through this field.
	 */
	ShopCartViewHolder holder = null;

	public ShopCartAdapter2(Activity resultActivity,
			List<HashMap<String, String>> fromJsonToList, TextView summary) {
		this.items = fromJsonToList;
		activity = resultActivity;
		this.summaryView = summary;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the whole list rather than one row, and getItemId always returns 0.
		return items;

	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	@SuppressLint("SimpleDateFormat")
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.item_shop_car, null);
			holder = new ShopCartViewHolder();
			holder.numberView = (TextView) convertView
					.findViewById(R.id.tv_number);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.tv_price);
			holder.storeView = (TextView) convertView
					.findViewById(R.id.tv_store);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.totalView = (TextView) convertView
					.findViewById(R.id.tv_all_price);
			holder.quantityEdit = (EditText) convertView
					.findViewById(R.id.et_view);
			holder.picView = (ImageView) convertView.findViewById(R.id.iv_pic);
			holder.cancelView = (TextView) convertView
					.findViewById(R.id.tv_cancle);
			holder.addButton = (Button) convertView.findViewById(R.id.btn_add);
			holder.deleteButton = (Button) convertView
					.findViewById(R.id.btn_del);
			convertView.setTag(holder);
		} else {
			holder = (ShopCartViewHolder) convertView.getTag();
		}
		holder.storeView.setText(items.get(position).get("one"));
		holder.priceView.setText("单价: ￥" + items.get(position).get("two"));
		// This text must be an integer, because both cart listeners parse it with
		// Integer.parseInt.
		holder.quantityEdit.setText(items.get(position).get("three"));
		holder.totalView.setText("总计: ￥" + items.get(position).get("four"));
		DecimalFormat df = new DecimalFormat("#####0.00");
		holder.cancelView.setOnClickListener(new CartCancelListener(this));
		// The wrapper first selects this row's holder. Without it, the listeners would act on
		// whichever row was bound last.
		holder.addButton.setOnClickListener(bindRow(holder,
				new CartIncreaseListener(this, position)));
		holder.deleteButton.setOnClickListener(bindRow(holder,
				new CartDecreaseListener(this, position)));
		// The "five" field is passed to ImageLoader as the picture's address.
		ImageLoader.getInstance().displayImage(items.get(position).get("five"), holder.picView);
		return convertView;
	}

	/**
	 * Returns a wrapper that stores rowHolder in the holder field and then delegates to listener.
	 * This way each row's buttons carry their own holder, even though the field is shared.
	 */
	private View.OnClickListener bindRow(final ShopCartViewHolder rowHolder,
			final View.OnClickListener listener) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				holder = rowHolder;
				listener.onClick(v);
			}
		};
	}

	/**
	 * Child views of one cart row, stored on the row with setTag so a recycled row can reuse them.
	 */
	static class ShopCartViewHolder {
		public TextView priceView;
		public TextView storeView;
		public TextView timeView;
		public TextView totalView;
		public ImageView picView;
		public TextView titleView;
		public TextView cancelView;
		public TextView remarkView;
		public TextView numberView;

		public EditText quantityEdit;
		public Button deleteButton;
		public Button addButton;
	}
}
