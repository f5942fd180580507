/*
 * Renders a list of titles, one row per map, taking the text from each map's "tv_title" entry and
 * highlighting the single row whose index equals selectedPosition. A caller moves the highlight
 * with setSelectedPosition, and the rows show the change only once the list redraws them, for
 * example after notifyDataSetChanged.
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

public class TitleAdapter extends BaseAdapter {
	private Activity activity;
	private List<HashMap<String, String>> data;
	public TitleAdapter(Activity a,List<HashMap<String, String>> d){
		activity=a;
		data=d;		
	}
	/**
	 * Index of the highlighted row. It starts at 0, so the first row stays highlighted until a
	 * caller sets another value.
	 */
	private int selectedPosition =0;
	public int getCount() {
		return data.size();
	}
	public Object getItem(int position) {
		return position;
	}
	public long getItemId(int position) {
		return position;
	}
	public int getSelectedPosition() {
		return selectedPosition;
	}
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
	private int pendingPosition;
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi=convertView;
		// A fresh row is inflated on every call, so each branch below sets both the text color and
		// the background and nothing carries over from an earlier row.
		vi=activity.getLayoutInflater().inflate(R.layout.item_title, null);
		ImageView iv_bg=(ImageView) vi.findViewById(R.id.iv_bg);
		TextView tv_title=(TextView) vi.findViewById(R.id.tv_title);
		tv_title.setText(data.get(position).get("tv_title"));
		if (position == selectedPosition) {
			tv_title.setTextColor(Color.parseColor("#d6100d"));
			iv_bg.setBackgroundColor(Color.parseColor("#d6100d"));

		}else{
			tv_title.setTextColor(Color.parseColor("#000000"));
			iv_bg.setBackgroundColor(Color.parseColor("#00000000"));
	       
	    }
		return vi;
	}
	
}
