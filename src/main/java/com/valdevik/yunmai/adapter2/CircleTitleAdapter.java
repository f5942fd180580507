/*
 * Draws one circle image for each entry in the list, painting the selected position with the red
 * background and every other position with the gray one. Only the list size matters here, because
 * the map contents are never read.
 */
package com.valdevik.yunmai.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valdevik.webapp.R;

import java.util.HashMap;
import java.util.List;

public class CircleTitleAdapter extends BaseAdapter {
	private Activity activity;
	/**
	 * Defaults to 0, so the first circle is red until a caller sets another position.
	 */
	private int selectedPosition = 0;
	private List<HashMap<String, String>> items;

	public CircleTitleAdapter(Activity activity, List<HashMap<String, String>> items) {
		super();
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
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
		View view = activity.getLayoutInflater().inflate(R.layout.item_cricle_title, null);
		ImageView iv_bg = (ImageView) view.findViewById(R.id.iv_bg);
		if (position == selectedPosition)
			iv_bg.setBackgroundResource(R.drawable.bg_cricle_red);
		else
			iv_bg.setBackgroundResource(R.drawable.bg_cricle_gray);
		return view;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
}
