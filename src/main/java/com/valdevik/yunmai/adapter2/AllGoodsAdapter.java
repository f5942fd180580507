/*
 * Shows a list of string maps as rows holding an image and a title. The title comes from key "one"
 * and the image URL from key "there", which the shared ImageLoader loads into the row. The
 * selected position is stored and returned for callers but is not read when rows are built.
 */
package com.valdevik.yunmai.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class AllGoodsAdapter extends BaseAdapter {
	public AllGoodsAdapter(Activity activity, List<HashMap<String, String>> items) {
		super();
		this.activity = activity;
		this.items = items;
	}
	private Activity activity;
	private List<HashMap<String, String>> items;
	private int selectedPosition = 0;
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the map, so callers must look the row up in
		// their own list.
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused, so each row starts
		// from the layout's defaults.
		View view=activity.getLayoutInflater().inflate(R.layout.item_all, null);
		ImageView iv_goods=(ImageView) view.findViewById(R.id.iv_goods);
		TextView tv_title=(TextView) view.findViewById(R.id.tv_title);
		TextView tv_name=(TextView) view.findViewById(R.id.tv_name);
		tv_title.setText(items.get(position).get("one"));
		ImageLoader.getInstance().displayImage(items.get(position).get("there"), iv_goods);
		return view;
	}
	
	public int getSelectedPosition() {
		return selectedPosition;
	}
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
}
