/*
 * A fixed seven-entry menu built from two parallel arrays, with the icon at index i belonging to
 * the title at index i. The row count comes from iconIds, so both arrays must keep the same length
 * and order. getView inflates a new view on every call and ignores convertView. selectedIndex is
 * only stored and returned.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdevik.webapp.R;

public class PeopleCenterMenuAdapter extends BaseAdapter {
	private String[] subtitles;
	/**
	 * Adding or reordering an entry here requires the same change in titles, or getView pairs the
	 * wrong title or overruns that array.
	 */
	private int[] iconIds = { R.drawable.tv_buy, R.drawable.tv_shop, R.drawable.tv_wallet, R.drawable.tv_mine, R.drawable.tv_help, R.drawable.tv_message, R.drawable.tv_destory };
	private String[] titles = { "买家中心", "卖家中心", "我的钱包", "个人资料", "帮助中心", "消息中心", "安全退出" };
	private Activity activity;
	private int selectedIndex = 0;

	public PeopleCenterMenuAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return iconIds.length;
	}

	@Override
	public Object getItem(int position) {
		return iconIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated for every call, so the list never reuses rows.
		View view = activity.getLayoutInflater().inflate(R.layout.item_pop_people_center, null);
		TextView tv_view = (TextView) view.findViewById(R.id.tv_view);
		ImageView iv_view = (ImageView) view.findViewById(R.id.iv_view);
		LinearLayout ll_view = (LinearLayout) view.findViewById(R.id.ll_view);

		iv_view.setBackgroundResource(iconIds[position]);
		tv_view.setText(titles[position]);

		return view;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}
}
