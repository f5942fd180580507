/*
 * Binds menu rows from each map's "tv_title" value into the item_mine layout. The parallel int
 * array itemEnabled greys out titles whose flag is 0. The last row hides its divider, and
 * setHideFirstArrow can hide the first row's arrow. selectedPosition is only stored and returned
 * through its accessors; getView never reads it.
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

import java.util.HashMap;
import java.util.List;

public class MineItemAdapter extends BaseAdapter {
	private Activity activity;
	private List<HashMap<String, String>> items;
	/**
	 * Only stored and returned; nothing here reads it while binding.
	 */
	private int selectedPosition = 0;
	private boolean hideFirstArrow = false;
	/**
	 * Indexed by position, so it needs at least items.size() entries or getView throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private int[] itemEnabled;
	private int lastPosition;

	public MineItemAdapter(Activity activity, List<HashMap<String, String>> items, int[] itemEnabled) {
		this.activity = activity;
		this.items = items;
		this.itemEnabled = itemEnabled;
	}

	public boolean getHideFirstArrow() {
		return hideFirstArrow;
	}

	public void setHideFirstArrow(boolean hideFirstArrow) {
		this.hideFirstArrow = hideFirstArrow;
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
		MineViewHolder holder = null;

		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_mine, null);
			holder = new MineViewHolder();

			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_view);
			holder.dividerView = convertView.findViewById(R.id.item_mine_view_line);
			holder.moreArrow = (ImageView) convertView.findViewById(R.id.item_mine_tv_more);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_pic);

			convertView.setTag(holder);
		} else {
			holder = (MineViewHolder) convertView.getTag();
		}

		// Each visibility and color is set in both branches because recycled row views keep the
		// state of their previous position; with 4 items only position 3 loses its divider.
		if (position == (items.size() - 1)) {
			holder.dividerView.setVisibility(View.GONE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
		}

		// A flag of 0 gives grey text; any other value gives black.
		if (itemEnabled[position] == 0) {
			holder.titleView.setTextColor(Color.parseColor("#D5D1D5"));
		} else {
			holder.titleView.setTextColor(Color.parseColor("#000000"));
		}

		if (getHideFirstArrow() && position == 0) {
			// INVISIBLE rather than GONE keeps the arrow's space, so the row lays out like the
			// others.
			holder.moreArrow.setVisibility(View.INVISIBLE);
		} else {
			holder.moreArrow.setVisibility(View.VISIBLE);
		}

		holder.titleView.setText(items.get(position).get("tv_title"));

		return convertView;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	static class MineViewHolder {
		public ImageView iconView, moreArrow;
		public TextView titleView;
		public LinearLayout contentLayout;
		public View dividerView;
	}
}
