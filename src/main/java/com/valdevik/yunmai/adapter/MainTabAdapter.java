/*
 * Builds the bottom navigation bar from four fixed icon and label pairs, one cell per index. The
 * count comes from icons, so labels must hold at least as many entries. The cell at
 * selectedPosition gets the highlight text colour and the others black. Callers change the tab
 * with setSelectedPosition and then refresh the adapter, because each getView call inflates a new
 * item_main_foot view and applies the colour there.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdevik.webapp.R;

public class MainTabAdapter extends BaseAdapter {
	private Activity activity;

	private String[] names;

	/**
	 * Indices line up with labels: index i's icon pairs with labels[i].
	 */
	private int icons[] = new int[]{R.drawable.wodexiaodianhong,
			R.drawable.woyaozhengqianhui, R.drawable.maimaihui
			,R.drawable.my_shocar};

	private String labels[] = new String[]{"首页",
			"发现", "云店","购物车"};

	private int selectedPosition = 0;// 选中的位置

	public MainTabAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return icons.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the icon's drawable resource id, boxed as an Integer.
		return icons[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = activity.getLayoutInflater().inflate(R.layout.item_main_foot, null);
		TextView tv_view = (TextView) convertView.findViewById(R.id.tv_view);
		ImageView iv_view = (ImageView) convertView.findViewById(R.id.iv_view);
		LinearLayout ll_view = (LinearLayout) convertView.findViewById(R.id.ll_view);
		iv_view.setBackgroundResource(icons[position]);
		tv_view.setText(labels[position]);
		// Only the text colour marks the selection; the icon is the same drawable in either state.
		if (position == selectedPosition) {
			tv_view.setTextColor(Color.parseColor("#f3231f"));
		} else {
            tv_view.setTextColor(Color.parseColor("#000000"));
		}
		iv_view.setBackgroundResource(icons[position]);
		return convertView;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

}
