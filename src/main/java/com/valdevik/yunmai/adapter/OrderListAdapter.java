/*
 * Fills order list rows with a name, quantity, subtotal and picture from maps keyed "one",
 * "three", "four" and "five". updateItems swaps the backing list without notifying the list view.
 * Callers must call notifyDataSetChanged afterwards to see the new data.
 */
package com.valdevik.yunmai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

/**
 * 用于管理和填充订单列表视图数据，
 */
public class OrderListAdapter extends BaseAdapter {
	private List<HashMap<String, String>> items;
	/**
	 * Reassigned on every getView call, so it is only meaningful during the call that set it.
	 */
	private OrderListViewHolder holder;
	private LayoutInflater inflater;

	/*
	 * 进行成员变量数据的初始化
	 */
	public OrderListAdapter(Context context, List<HashMap<String, String>> items) {

		this.items = items;
		// The inflater is taken once from the constructor's context.
		inflater = LayoutInflater.from(context);

	}

	/**
	 * Only replaces the reference; the list view does not redraw until notifyDataSetChanged is
	 * called.
	 */
	public void updateItems(List<HashMap<String, String>> items) {
		this.items = items;
	}

	/*
	 * 下面3个方法是重写其抽象方法...
	 */
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 函数getView的作用是为了填充相应的控件...
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_orderlistview, null);
			holder = new OrderListViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.orderlistview_row_name); // 名称
			holder.countView = (TextView) convertView.findViewById(R.id.orderlistview_row_count); // 数量
			holder.moneyView = (TextView) convertView.findViewById(R.id.orderlistview_row_money); // 金额
			holder.picView = (ImageView) convertView.findViewById(R.id.orderlistview_row_image);
			convertView.setTag(holder);
		} else {
			holder = (OrderListViewHolder) convertView.getTag();
		}

		// "three" and "one" go through toString() and throw if missing, while a missing "four"
		// shows as "null" and a missing "five" is passed on as is.
		holder.countView.setText("数量" + items.get(position).get("three").toString());
		holder.moneyView.setText("小计: ￥" + items.get(position).get("four"));
		holder.nameView.setText(items.get(position).get("one").toString());
		ImageLoader.getInstance().displayImage(items.get(position).get("five"), holder.picView);
		return convertView;
	}

	public final class OrderListViewHolder {
		private TextView nameView, countView, moneyView;
		private ImageView picView;

	}
}
