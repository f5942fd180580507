/*
 * Shows each map of a type list as an item_opty row whose text is the map's two value.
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

public class TypeListAdapter extends BaseAdapter {

	private List<HashMap<String, String>> items = null;
	private Context context;
	/**
	 * One holder field is reused across calls, and it refers only to the row being bound during
	 * the current getView.
	 */
	private TypeViewHolder holder;
	
	public TypeListAdapter(Context context , List<HashMap<String, String>> types){
		items = types;
		this.context = context;
	}
	
	
	
	class TypeViewHolder {
		TextView typeText ;
		LinearLayout bgLayout;
	}
	
	

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Row maps are not exposed here; getItem returns null for every position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null)
		{
			holder = new TypeViewHolder();
			// Inflating with a null parent means the inflater does not apply the layout parameters
			// set on the item layout's root.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_opty, null);
			holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
			holder.bgLayout = (LinearLayout) convertView.findViewById(R.id.ll_bg);
			convertView.setTag(holder);
		}else{
			holder = (TypeViewHolder) convertView.getTag();
		}
		holder.typeText.setText(items.get(position).get("two"));
		
		return convertView;
	}

}
