/*
 * List adapter that shows each map's "two" value as one item_brand_list row. It reuses recycled
 * rows through a view holder stored in each row's tag.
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

public class BrandListAdapter extends BaseAdapter {

	/**
	 * 列表数据列表
	 */
	private List<HashMap<String, String>> items = null;
	/**
	 * Description:上下文对象
	 */
	private Context context;

	/**
	 * Description:item中控件
	 */
	private BrandViewHolder holder;
	/**
	 * Description:带参构造函数，用来接收上下文和数据
	 */
	public BrandListAdapter(Context context,
			List<HashMap<String, String>> items) {
		/** 初始化数据列表 */
		this.items = items;
		/** 上下文对象 */
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem always returns null, so callers have to read the data from their own list.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated and tagged with a new holder only when no recycled view is given;
		// otherwise its tag returns the holder built earlier.
		if (convertView == null) {
			holder = new BrandViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_brand_list, null);
			holder.title = (TextView) convertView.findViewById(R.id.tv_type);
			holder.background = (LinearLayout) convertView.findViewById(R.id.ll_bg);
			convertView.setTag(holder);
		} else {
			holder = (BrandViewHolder) convertView.getTag();
		}
		// Only the title is set here; the background view is looked up but left as inflated.
		holder.title.setText(items.get(position).get("two"));
		return convertView;
	}

	/**
	 * Description:item中控件的持有者
	 */
	class BrandViewHolder {
		TextView title;
		LinearLayout background;
	}

}
