/*
 * Shows the user's addresses as selectable rows, giving the row whose position equals
 * selectedPosition the "on" drawable and every other row the "off" drawable. Each row's delete
 * icon carries its position as a tag; a click swaps the icon for a progress bar and posts a delete
 * request whose id comes from the row map's "five" value. The reply goes to AddressDeleteCallback,
 * which edits this adapter's items and selectedPosition directly and then refreshes, and getView
 * resets the icon and progress bar on every redraw.
 */
package com.valdevik.yunmai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 地址选择列表适配器
 * 
 */
public class AddressSelectorAdapter extends BaseAdapter {
	/**
	 * -1 matches no position, so no row shows as selected until a value is set.
	 */
	int selectedPosition = -1;
	private Context context;
	private int loadingPosition = 0;

	public AddressSelectorAdapter(Context context, int selectedPosition, ArrayList<HashMap<String, String>> mdata) {
		this.context = context;
		this.selectedPosition = selectedPosition;
		this.items = mdata;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	/**
	 * Package-private so AddressDeleteCallback can remove the deleted entry from it.
	 */
	ArrayList<HashMap<String, String>> items;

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
		AddressSelectorHolder holder = null;
		if (convertView == null) {
			holder = new AddressSelectorHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_address_selector, null);
			holder.mobileText = (TextView) convertView
					.findViewById(R.id.item_address_selector_tv_moblie);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.item_address_selector_tv_address);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.item_address_selector_tv_name);
			holder.selectBox = (ImageView) convertView
					.findViewById(R.id.item_address_selector_iv);
			holder.deleteIcon = (ImageView) convertView
					.findViewById(R.id.item_address_selector_iv_del);
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.item_address_selector_pg_waitting);
			convertView.setTag(holder);
		} else {
			holder = (AddressSelectorHolder) convertView.getTag();
		}
		holder.mobileText.setText("电话号码: " + (String) items.get(position).get("three"));
		holder.addressText.setText("送货地址: " + (String) items.get(position).get("two"));
		holder.nameText.setText("用户名字: " + (String) items.get(position).get("one"));
		// The tag is rewritten on each bind because a recycled row can move to another position;
		// DeleteClickListener reads it back.
		holder.deleteIcon.setTag(position);
		// Together with hiding the progress bar below, this clears any loading state left on a
		// recycled row or still shown when the delete reply triggers a redraw.
		holder.deleteIcon.setVisibility(View.VISIBLE);
		holder.deleteIcon.setOnClickListener(new DeleteClickListener(
				holder.progressBar));
		holder.progressBar.setVisibility(View.GONE);

		if (position == selectedPosition) {
			holder.selectBox.setBackgroundResource(R.drawable.address_select_on);
		} else {
			holder.selectBox.setBackgroundResource(R.drawable.address_select_off);
		}

		return convertView;
	}

	public final class AddressSelectorHolder {
		public TextView nameText;
		public TextView mobileText;
		public TextView addressText;
		public ImageView selectBox;
		public ImageView deleteIcon;
		public ProgressBar progressBar;

	}

	public void showLoading(ProgressBar progressBar, ImageView image) {
		if (progressBar != null && image != null) {
			progressBar.setVisibility(View.VISIBLE);
			image.setVisibility(View.GONE);
		}
	}

	public void hideLoading(ProgressBar progressBar, ImageView image) {
		if (progressBar != null && image != null) {
			progressBar.setVisibility(View.GONE);
			image.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Stores the position and invalidates the data set so the list rebuilds; getView itself does
	 * not read loadingPosition.
	 */
	public void setLoadingPosition(int currentPosition) {
		this.loadingPosition = currentPosition;
		notifyDataSetInvalidated();
	}

	public int getLoadingPosition() {
		return loadingPosition;
	}

	/**
	 * Same as setLoadingPosition but without notifying the list.
	 */
	public void setLoadingPositionSilently(int currentPosition) {
		this.loadingPosition = currentPosition;
	}

	/**
	 * 删除点击事件
	 */
	private class DeleteClickListener implements View.OnClickListener {
		ProgressBar progressBar = null;

		public DeleteClickListener(ProgressBar progressBar) {
			this.progressBar = progressBar;
		}

		@Override
		public void onClick(View v) {
			int position = (Integer) v.getTag();
			showLoading(progressBar, (ImageView) v);
			deleteAddress(context, position);
		}

	}

	/**
	 * id here is a list position, not the server id; the server id is looked up from that row's
	 * "five" value.
	 */
	public void deleteAddress(Context context, int id) {
		RequestParams param = new RequestParams();
		param.put("id", items.get(id).get("five"));
		ShopApi.requestPost(context, "http://www.shop.example/shop/index.php?act=buy&op=del_addr&app_name=android", param,
				new AddressDeleteCallback(this ,context, id));
	}

}
