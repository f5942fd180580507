/*
 * List adapter that shows one row per map in the caller's list, inflating item_pay_finish_bound
 * anew on every call without reusing convertView. Each row shows bonus_name; member_name followed
 * by addtime as a local date-time; type_money; and the member_avatar image, loaded by Universal
 * Image Loader.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BoundPayAdapter extends BaseAdapter {

	private Activity activity;
	private List<HashMap<String, String>> records;
	private int selectedPosition = 0;

	public BoundPayAdapter(Activity activity, List<HashMap<String, String>> list) {
		this.activity = activity;
		records = list;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the record map.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = activity.getLayoutInflater().inflate(
				R.layout.item_pay_finish_bound, null);
		ImageView userImage = (ImageView) view
				.findViewById(R.id.iv_view);
		TextView namevView = (TextView) view.findViewById(R.id.tv_t_title);
		TextView contentView = (TextView) view.findViewById(R.id.tv_t_message);
		TextView timeView = (TextView) view.findViewById(R.id.tv_price);
		// A new formatter is built for each row and uses the default locale and time zone.
		SimpleDateFormat dateFormate = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		contentView.setText(records.get(position).get("bonus_name")); 
		// addtime is read as whole seconds since the epoch and multiplied by 1000 to give the
		// milliseconds Date expects; for example "1400000000" becomes 1400000000000 ms. A missing
		// or non-numeric addtime makes Long.parseLong throw NumberFormatException.
		namevView.setText(records.get(position).get("member_name") + "\t\t"
				+ dateFormate.format(new Date( 1000L * Long.parseLong(records.get(position).get("addtime")))));
		timeView.setText(records.get(position).get("type_money"));
		
		ImageLoader.getInstance().displayImage(records.get(position).get("member_avatar"),userImage);
		return view;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public void refresh() {

	}

}
