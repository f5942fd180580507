/*
 * Handles the response to a goods deletion started by ShopGoodsAdapter. It captures the row's map
 * when it is built. On a non-empty response it removes that map, appends an empty one and
 * refreshes the list. Every outcome hides the adapter's shared progress bar in onFinish.
 */
package com.valdevik.yunmai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import java.util.HashMap;

class DeleteGoodsResponseHandler extends HttpCallback {
	final ShopGoodsAdapter owner;
	private final Context context;
	private final Object item;

	DeleteGoodsResponseHandler(final ShopGoodsAdapter adapter, final Context context, final int position) {
		this.owner = adapter;
		this.context = context;
		// Holds the map object rather than the index, so the right entry is removed even if rows
		// shift before the response arrives. remove(Object) compares by content, so an earlier map
		// with equal contents would be removed instead.
		this.item = adapter.items.get(position);
	}

	@Override
	public void onSuccess(String result) {
		super.onSuccess(result);
		if (result != null && !result.equals("")) {
			Toast.makeText(context, "删除商品成功", Toast.LENGTH_SHORT).show();
			owner.items.remove(item);
			// Appending an empty map keeps the list size unchanged. ShopGoodsAdapter shows such a
			// map with its single layout, because it has no "goods_name".
			owner.items.add(new HashMap<String, String>());
			owner.notifyDataSetChanged();
		} else {
			Toast.makeText(context, "删除商品失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(Throwable arg0, String arg1) {
		super.onFailure(arg0, arg1);
		if (context != null) {
			Toast.makeText(context, context.getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		owner.progressBar.setVisibility(View.GONE);
	}
}
