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

/**
 * Description:全部分类Adapter，每个标题配一个固定图标
 */
public class GoodsGridAdapter2 extends BaseAdapter {

	private List<HashMap<String, String>> items;

	private Activity activity;

	private int[] images = { R.drawable.icon1, R.drawable.icon2, R.drawable.icon3, R.drawable.icon4,
			R.drawable.icon5, R.drawable.icon6 };

	public GoodsGridAdapter2(Activity activity, List<HashMap<String, String>> items) {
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
		View rowView = activity.getLayoutInflater().inflate(R.layout.item_store_manager, null);
		ImageView image = (ImageView) rowView.findViewById(R.id.iv_goods);
		TextView title = (TextView) rowView.findViewById(R.id.tv_title);
		title.setText(items.get(position).get("tv_title"));
		image.setImageResource(images[position % images.length]);
		return rowView;
	}
}
