/*
 * Adapter for a title strip in which one position is marked selected. Each row inflates
 * item_buy_title, hides the price, shows the map's "tv_title" value, and paints its background
 * black when selected or transparent otherwise.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdevik.webapp.R;

import java.util.HashMap;
import java.util.List;

public class BuyTitleAdapter extends BaseAdapter{
	/**
	 * Description:列表顶部标题数据源
	 */
	private List<HashMap<String, String>> items;

	/**
	 * Description:上下文对象
	 */
	private Activity activity;

	/**
	 * Description:记录选中项
	 */
	private int selected = 0;

	private int columns;
	/**
	 * Description:constructor
	 */
	public BuyTitleAdapter(Activity activity,
			List<HashMap<String, String>> items) {
		/** 上下文对象 */
		this.activity = activity;
		/** 初始化数据源 */
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns the boxed position rather than the row's map.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A fresh row is inflated on every call and convertView is ignored, so rows are never
	 * recycled.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		/** 初始化面板 */
		View rowView = activity.getLayoutInflater().inflate(
				R.layout.item_buy_title, null);
		TextView price = (TextView) rowView.findViewById(R.id.tv_price);
		TextView title = (TextView) rowView.findViewById(R.id.tv_title);
		LinearLayout lay= (LinearLayout) rowView.findViewById(R.id.ll_view);
		price.setVisibility(View.GONE);
		title.setText(items.get(position).get("tv_title"));
		// Example: with selected at its default of 0, only position 0 gets #000000, while the rest
		// get #00000000, which is fully transparent.
		if (position==selected) {
			lay.setBackgroundColor(Color.parseColor("#000000"));
		}else {
			lay.setBackgroundColor(Color.parseColor("#00000000"));
		}
		return rowView;
	}

	/**
	 * Description:返回选择项
	 */
	public int getSelected() {
		return selected;
	}

	/**
	 * Description:设置选择项
	 */
	public void setSelected(int selected) {
		// This only stores the index; the highlight moves only after the list is redrawn, for
		// example through notifyDataSetChanged.
		this.selected = selected;
	}
}
