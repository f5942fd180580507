/*
 * Handles the server reply to an address delete sent by AddressSelectorAdapter, showing a toast
 * and removing the deleted map from that adapter's list when the reply body is null or empty.
 * After a reply the adapter is refreshed, which redraws the row and hides its progress bar.
 */
package com.valdevik.yunmai.adapter;

import android.content.Context;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

class AddressDeleteCallback extends HttpCallback {
	final AddressSelectorAdapter adapter;
	private final Context context;
	private final Object item;

	AddressDeleteCallback(AddressSelectorAdapter adapter, Context context, int position) {
		this.adapter=adapter;
		this.context = context;
		// The map is taken here, when the request is built, so the removal targets that entry even
		// if positions shift before the reply arrives.
		this.item = adapter.items.get(position);
	}

	@Override
	public void onSuccess(String data) {
		super.onSuccess(data);
		// 返回内容非空表示删除失败
		if (data != null && !data.equals("")) {
			Toast.makeText(context, "删除地址失败", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context, "删除地址成功", Toast.LENGTH_SHORT)
					.show();
			// Removes the item captured when the request was sent.
			adapter.items.remove(item);
			adapter.selectedPosition=0;
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		if (context != null) {
			Toast.makeText(context,
					context.getResources().getString(R.string.content_faile),
					Toast.LENGTH_SHORT).show();
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
