/*
 * Lays out members in a grid, one cell per map, with the member name, a commission line built from
 * "total" and an avatar loaded by Universal Image Loader. Cells are recycled through the holder
 * stored as the view tag, so every visibility and image is set on each bind rather than only on
 * inflation. The right divider is hidden for positions above size minus size % 3.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

/**
 * 会员返佣网格适配器
 * 
 */
public class CommissionGridAdapter extends BaseAdapter {
	private Activity activity;
	private int[] iconResIds = new int[] { R.drawable.tx_15, R.drawable.tx_16,
			R.drawable.tx_17 };
	private List<HashMap<String, String>> items;

	private int columnCount;

	public CommissionGridAdapter(Activity activity,
			List<HashMap<String, String>> items) {
		super();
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

	public void refresh() {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommissionGridHolder holder = null;
		if (convertView == null) {
			convertView = this.activity.getLayoutInflater().inflate(
					R.layout.item_alls_threes, null);
			holder = new CommissionGridHolder();
			holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_goods);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
			holder.commissionText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.dividerView = convertView.findViewById(R.id.v_views);
			holder.rightDividerView=convertView.findViewById(R.id.v_viewsss);
			convertView.setTag(holder);
		} else {
			holder = (CommissionGridHolder) convertView.getTag();
		}
		if (position + 1 == 0) {
			holder.dividerView.setVisibility(View.GONE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
		}
		// Example: with 8 items, 8 % 3 = 2 gives a limit of 6, so only position 7 hides its right
		// divider; with 6 items the limit is 6 and every cell keeps it.
		if(position>items.size()-(items.size()%3)) {
			holder.rightDividerView.setVisibility(View.GONE);
		} else {
			holder.rightDividerView.setVisibility(View.VISIBLE);
		}
		holder.titleText.setText(items.get(position).get("member_name"));
		// An empty "total" shows a commission of 0; any other value is printed as given between
		// the same words.
		if(items.get(position).get("total").equals(""))
		holder.commissionText.setText("返回佣金"+0+"元");
		else
			holder.commissionText.setText("返回佣金"+items.get(position).get("total")+"元");
		holder.commissionText.setVisibility(View.VISIBLE);
		// A non-empty avatar address goes to ImageLoader.getInstance().displayImage; an empty one sets the iv_view drawable as
		// the background.
		if(!items.get(position).get("member_avatar").equals(""))
			ImageLoader.getInstance().displayImage(items.get(position).get("member_avatar"),
					holder.avatarView);
		else {
			// Cancelling first stops a load still pending from the row this view showed before,
			// which would otherwise replace the placeholder once it finished.
			ImageLoader.getInstance().cancelDisplayTask(holder.avatarView);
			// Clearing the image drawable lets the iv_view background show through.
			holder.avatarView.setImageDrawable(null);
			holder.avatarView.setBackgroundResource(R.drawable.iv_view);
		}
		return convertView;
	}

	private int selectedPosition = 0;

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	static class CommissionGridHolder {
		public TextView titleText;
		public TextView commissionText;
		public TextView nameText;
		public View dividerView;
		public ImageView avatarView;
		public View rightDividerView;
		public TextView extraText;
	}
}
