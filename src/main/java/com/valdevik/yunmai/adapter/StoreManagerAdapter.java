/*
 * Shows store management entries, each with a title from its "tv_title" value and an icon picked
 * by position from a fixed array of nine drawables. A new row is inflated on every call, so
 * recycled views are not reused.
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

public class StoreManagerAdapter extends BaseAdapter{
	private Activity activity;
	/**
	 * The index matches the list position, so items past the ninth have no icon and
	 * iconResIds[position] throws ArrayIndexOutOfBoundsException.
	 */
	private int[] iconResIds=new int[]{R.drawable.iv_one,R.drawable.iv_two,R.drawable.lv_three,R.drawable.iv_four,R.drawable.lv_fifth,R.drawable.iv_six,R.drawable.iv_seven,R.drawable.iv_nine,R.drawable.iv_eight};
    private List<HashMap<String, String>> items;
	private int columnCount;
	
	public StoreManagerAdapter(Activity activity,
			List<HashMap<String, String>> items) {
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
		// getItem and getItemId return the position itself rather than the map.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView =this.activity.getLayoutInflater().inflate(R.layout.item_store_manager, null);
		ImageView picView = (ImageView) convertView.findViewById(R.id.iv_goods);
		TextView titleView=(TextView)convertView.findViewById(R.id.tv_title);
		TextView nameView=(TextView)convertView.findViewById(R.id.tv_name);
		titleView.setText(items.get(position).get("tv_title"));
		picView.setImageResource(iconResIds[position]);
		return convertView;
	}
	
	private int selectedPosition = 0;

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
	
}
