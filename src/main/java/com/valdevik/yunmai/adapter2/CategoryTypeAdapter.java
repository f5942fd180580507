/*
 * Lists string maps as title rows taken from key "one", and shows the flag image only on the row
 * whose position equals selectedPosition. Rows read the field only when they are built, so after
 * setSelectedPosition the list must be redrawn for the mark to move.
 */
package com.valdevik.yunmai.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.webapp.R;

import java.util.HashMap;
import java.util.List;

public class CategoryTypeAdapter extends BaseAdapter {
	public CategoryTypeAdapter(Activity activity, List<HashMap<String, String>> items) {
		super();
		this.activity = activity;
		this.items = items;
	}
	/**
	 * Starts at -1, which matches no position, so no row is flagged until a caller picks one.
	 */
	private int selectedPosition = -1;
	private Activity activity;
	private List<HashMap<String, String>> items;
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
		View view=activity.getLayoutInflater().inflate(R.layout.item_fragment_all_type, null);
		TextView tv_title=(TextView) view.findViewById(R.id.tv_title);
		tv_title.setText(items.get(position).get("one"));
		ImageView iv_flag=(ImageView) view.findViewById(R.id.item_fragment_all_type_iv_flag);
		// Visibility is set in both branches, e.g. with selectedPosition 2 only row 2 shows the
		// flag and every other row has it GONE.
		if (selectedPosition == position) {
			iv_flag.setVisibility(View.VISIBLE);
		} else {
			iv_flag.setVisibility(View.GONE);
		}
		return view;
	}
	public int getSelectedPosition() {
		return selectedPosition;
	}
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
}
