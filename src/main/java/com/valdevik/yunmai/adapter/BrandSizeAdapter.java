/*
 * Adapter for a list of text choices in which one index, selected, is drawn with a different
 * background. Each row's text is its map's value under "one". Views are reused through a
 * BrandSizeHolder kept in each view's tag. setSelected only stores the index and does not notify
 * the list, so rows already on screen keep their old look until the list redraws.
 */
package com.valdevik.yunmai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdevik.webapp.R;

import java.util.HashMap;
import java.util.List;

public class BrandSizeAdapter extends BaseAdapter {

	private Context context;
	private List<HashMap<String, String>> records = null;

	int selected = 0;
	
	public BrandSizeAdapter(Context context, List<HashMap<String, String>> records) {
		this.records = records;
		this.context = context;
	}

	public int getSelected() {
		return selected;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}

	public int getCount() {
		return this.records.size();
	}

	/**
	 * Returns null for every position, so callers must read choices from their own list.
	 */
	public Object getItem(int i) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new BrandSizeHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_brandsize_list, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_type);
			holder.backgroundLayout = (LinearLayout) convertView.findViewById(R.id.ll_bg);
			convertView.setTag(holder);
		} else {
			holder = (BrandSizeHolder)convertView.getTag();
		}
		// Both branches set the background, so a reused view never keeps the selected look from
		// the row it showed before.
		if (position == selected) {
			holder.nameView.setBackgroundResource(R.drawable.bg_btn_white_selectors);
		} else {
			holder.nameView.setBackgroundResource(R.drawable.bg_btn_white_selector);
		}
		holder.nameView.setText(records.get(position).get("one"));
		return convertView;
	}

	class BrandSizeHolder {
		TextView nameView;
		LinearLayout backgroundLayout;
	}
	
	/**
	 * This holder is a single field shared across calls; getView reassigns it before each use, so
	 * it holds only the last row bound.
	 */
	private BrandSizeHolder holder;
}
