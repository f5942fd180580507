/*
 * Lists goods specification choices, one item_brandsize_list row per map with the map's "one"
 * value as its text. The row at selectedPosition gets the bg_btn_white_selectors background and
 * the rest get bg_btn_white_selector. Rows are recycled through a holder kept as the view tag.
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

public class GoodsSpecAdapter extends BaseAdapter {

	private List<HashMap<String, String>> items = null;
	private BrandSizeViewHolder holder;
	private Context context;// 运行上下文
	/**
	 * Defaults to 0, so the first row is marked until another position is set; a change appears on
	 * the next getView pass, for example after notifyDataSetChanged.
	 */
	int selectedPosition = 0;// 选中的位置

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public GoodsSpecAdapter(Context context,
			List<HashMap<String, String>> items) {

		this.items = items;
		this.context = context;

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row has its views looked up once and cached in a holder tag, and a recycled row
		// reuses that holder, so the background and text below are set on every call to overwrite
		// what the previous row left.
		if (convertView == null) {
        
            holder = new BrandSizeViewHolder();
            convertView = LayoutInflater.from(context).inflate(
            		R.layout.item_brandsize_list, null);

            holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
            holder.containerLayout = (LinearLayout)convertView.findViewById(R.id.ll_bg);
            
            convertView.setTag(holder);
            
          } else {
        	  
            holder = (BrandSizeViewHolder) convertView.getTag();
            
          }
		
		if (position == selectedPosition) {
			holder.typeView.setBackgroundResource(R.drawable.bg_btn_white_selectors);// 选中项背景
		} else {
			holder.typeView.setBackgroundResource(R.drawable.bg_btn_white_selector);// 其他项背景
		}
		
		holder.typeView.setText(items.get(position).get("one"));
		
		return convertView;
		
	}

	class BrandSizeViewHolder {

		TextView typeView;
		LinearLayout containerLayout;

	}
}
