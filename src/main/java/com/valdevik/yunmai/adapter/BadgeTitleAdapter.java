/*
 * Supplies the cells of a title grid from a list of maps, showing each map's "tv_title" text, and
 * paints the cell at the selected position black while the others stay transparent.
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

public class BadgeTitleAdapter extends BaseAdapter {
	private Activity activity;
	private List<HashMap<String, String>> data;
	public BadgeTitleAdapter(Activity a,List<HashMap<String, String>> d){
		activity=a;
		data=d;		
	}
	/**
	 * Starts at -1, which matches no position, so no cell is highlighted until setSelectedPosition
	 * is called; a new value shows only when getView runs again.
	 */
	private int selectedPosition =-1;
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
		// A fresh item_buy_title view is inflated on every call, so each cell starts from the
		// layout's defaults before its background is set below.
		vi=activity.getLayoutInflater().inflate(R.layout.item_buy_title, null);
		TextView tv_price=(TextView) vi.findViewById(R.id.tv_price);
		TextView tv_title=(TextView) vi.findViewById(R.id.tv_title);
		LinearLayout ll_view=(LinearLayout) vi.findViewById(R.id.ll_view);
		tv_title.setText(data.get(position).get("tv_title"));
		if (position == selectedPosition) {
			ll_view.setBackgroundColor(Color.parseColor("#000000"));

		}else{
		    ll_view.setBackgroundColor(Color.parseColor("#00000000"));
	    }
		return vi;
	}
	
}
