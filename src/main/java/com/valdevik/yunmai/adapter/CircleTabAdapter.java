/*
 * Renders a horizontal or vertical strip of tab titles, one per map's "tv_title" value, with the
 * row at selectedPosition highlighted. getView is the only place the highlight is applied, so a
 * caller that changes setSelectedPosition must call notifyDataSetChanged before the new tab looks
 * selected. Every call inflates a fresh item_cricle_title view rather than reusing convertView.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.webapp.R;

import java.util.HashMap;
import java.util.List;

public class CircleTabAdapter extends BaseAdapter {
	private Activity activity;
	private List<HashMap<String, String>> data;
	private int unusedCount;
	/**
	 * Starts at 0, so the first tab is highlighted until the caller changes it.
	 */
	private int selectedPosition = 0;// 选中的位置

	public CircleTabAdapter(Activity activity,
			List<HashMap<String, String>> data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = activity.getLayoutInflater().inflate(
				R.layout.item_cricle_title, null);
		ImageView iv_bg = (ImageView) convertView.findViewById(R.id.iv_bg);
		TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);

		tv_title.setText(data.get(position).get("tv_title"));
		// Both colours are in AARRGGBB form with alpha 0x50, so the title text is drawn partly
		// transparent in either state; only the hue and the background drawable differ.
		if (position == selectedPosition) {
			tv_title.setTextColor(Color.parseColor("#50d6100d"));
			iv_bg.setBackgroundResource(R.drawable.bg_cricle_red);
		} else {
			tv_title.setTextColor(Color.parseColor("#50000000"));
			iv_bg.setBackgroundResource(R.drawable.bg_cricle_gray);
		}

		return convertView;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

}
