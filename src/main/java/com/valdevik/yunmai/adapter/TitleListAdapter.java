/*
 * Adapter for a top title list that marks one row as selected. Each call inflates
 * item_brand_title, sets the map's "tv_title" text, and colors the row's bar #b4b5b9 when selected
 * or #d7d8dc otherwise.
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

/**
 * Description:顶部列表的适配器
 */

public class TitleListAdapter extends BaseAdapter {

	/**
	 * Description:顶部标题数据源
	 */
	private List<HashMap<String, String>> items;

	/**
	 * Description:上下文对象
	 */
	private Activity activity;

	/**
	 * Description:记录选中项
	 */
	private int selected = -1;

	private int columns;

	/**
	 * Description:简单构造函数
	 */
	public TitleListAdapter(Activity activity,
			List<HashMap<String, String>> items) {
		/** 上下文对象 */
		this.activity = activity;
		/** 数据源 */
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem yields the position rather than the row's map.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Rows are inflated anew on each call; convertView is not reused.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = activity.getLayoutInflater().inflate(
				R.layout.item_brand_title, null);
		TextView title = (TextView) rowView.findViewById(R.id.tv_title);
		LinearLayout line = (LinearLayout) rowView.findViewById(R.id.ll_view);
		title.setText(items.get(position).get("tv_title"));
		// selected starts at -1, so no row is highlighted until setSelected gives a valid
		// position.
		if (position == selected) {
			line.setBackgroundColor(Color.parseColor("#b4b5b9"));
		} else {
			line.setBackgroundColor(Color.parseColor("#d7d8dc"));
		}
		return rowView;
	}

	/**
	 * Description:获取选择项
	 */
	public int getSelected() {
		return selected;
	}

	/**
	 * Description:设置选择项
	 */
	public void setSelected(int selected) {
		// Only the index is stored; the adapter must be notified before rows are repainted with
		// the new selection.
		this.selected = selected;
	}

}
