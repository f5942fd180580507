/*
 * Renders one row per map from each map's "tv_title" entry and marks the row at selectedPosition
 * with inverted colors. The selected row gets a red background with white text, and every other
 * row gets a white background with red text.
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

public class VoucherTitleAdapter extends BaseAdapter {
	private Activity activity;
	private List<HashMap<String, String>> data;
	public VoucherTitleAdapter(Activity a,List<HashMap<String, String>> d){
		activity=a;
		data=d;		
	}
	/**
	 * Starts at 0, so the first row stays marked until setSelectedPosition is called and the list
	 * redraws.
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
		// Every call inflates a new row, so both branches must set the background and the text
		// color.
		vi=activity.getLayoutInflater().inflate(R.layout.item_voucher_title, null);
		TextView tv_price=(TextView) vi.findViewById(R.id.tv_price);
		TextView tv_title=(TextView) vi.findViewById(R.id.tv_title);
		LinearLayout ll_view=(LinearLayout) vi.findViewById(R.id.ll_view);
		// The layout's price text is hidden in every row, so only the title shows.
		tv_price.setVisibility(View.GONE);
		tv_title.setText(data.get(position).get("tv_title"));
		if (position == selectedPosition) {
			ll_view.setBackgroundColor(Color.RED);
			tv_title.setTextColor(Color.parseColor("#ffffff"));
		}else{
		    ll_view.setBackgroundColor(Color.parseColor("#ffffff"));
		    tv_title.setTextColor(Color.RED);
	    }
		return vi;
	}
	
}
