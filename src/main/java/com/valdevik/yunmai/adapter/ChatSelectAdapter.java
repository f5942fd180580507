/*
 * Renders one row per string map for choosing a chat partner. Each row shows "seller_nickname" as
 * the name, "online_state" as the second line and the "avatar" URL in a round image loaded by the
 * Universal Image Loader. getView ignores convertView and inflates item_chat_select anew on every
 * call, so no state carries between rows. selectedPosition is only stored and returned; getView
 * never consults it.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.view.RoundImageView;

import java.util.HashMap;
import java.util.List;

public class ChatSelectAdapter extends BaseAdapter {
	private Activity activity;
	private List<HashMap<String, String>> data;
	private int unusedCount;
	private int selectedPosition = 0;// 选中的位置

	public ChatSelectAdapter(Activity activity,
			List<HashMap<String, String>> data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Gives back the position, not the map; look rows up in the list passed to the
		// constructor.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With a null parent, layout params from the item's XML root are not applied.
		convertView = activity.getLayoutInflater().inflate(
				R.layout.item_chat_select, null);
		RoundImageView iv_goods = (RoundImageView) convertView.findViewById(R.id.iv_goods);
		TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
		TextView tv_dec = (TextView) convertView.findViewById(R.id.tv_dec);

		tv_dec.setText(data.get(position).get("online_state"));
		tv_name.setText(data.get(position).get("seller_nickname"));
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(data.get(position).get("avatar"), iv_goods);

		return convertView;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

}
