/*
 * Grid adapter that pairs each map's "tv_title" value with a drawable picked by position from a
 * fixed table. It inflates a new item_store_manager cell on every call.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.webapp.R;

import java.util.HashMap;
import java.util.List;

/**
 * Description:首页分类商品Adapter
 */
public class GoodsGridAdapter extends BaseAdapter {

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
	 * There are seven drawables indexed by position, so the list may hold at most seven items; a
	 * larger list makes getView throw ArrayIndexOutOfBoundsException.
	 */
	private int[] images = {R.drawable.iv_buy_one, R.drawable.iv_two,
			R.drawable.lv_three, R.drawable.iv_buy_four,R.drawable.iv_buy_five,R.drawable.iv_buy_six,R.drawable.iv_buy_seven};

	/**
	 * Description:constructor
	 */
	public GoodsGridAdapter(Activity activity,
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
		// getItem returns the boxed position, not the map.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * No convertView reuse takes place: each call builds a new cell.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		/** 初始化面板 */
		View rowView = activity.getLayoutInflater().inflate(
				R.layout.item_store_manager, null);
		ImageView image = (ImageView) rowView.findViewById(R.id.iv_goods);
		TextView title = (TextView) rowView.findViewById(R.id.tv_title);
		TextView price = (TextView) rowView.findViewById(R.id.tv_name);
		title.setText(items.get(position).get("tv_title"));
		// Example: position 3 shows iv_buy_four, since the table is zero-based.
		image.setImageResource(images[position]);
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
		this.selected = selected;
	}
	
}
