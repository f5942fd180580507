/*
 * Handles the reply to the delete request that MyShopAdapter.deleteShopGoods sends for one goods
 * row. The record is captured when the callback is built, so removal is by object rather than by
 * index. A non-null, non-empty reply removes the record, appends an empty map and refreshes the
 * list; a null or empty reply shows the failure toast.
 */
package com.valdevik.yunmai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import java.util.HashMap;

class DeleteGoodsCallback extends HttpCallback {
	private final Context context;
	private final Object item;

	DeleteGoodsCallback(final MyShopAdapter adapter, final Context context, final int position) {
		this.adapter = adapter;
		this.context = context;
		// Holding the map itself means a later shift of positions does not redirect the removal;
		// remove(Object) matches by HashMap equality, so the first map with equal contents is the
		// one removed.
		this.item = adapter.records.get(position);
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		if (t != null
				&& !t.equals("")) {
			Toast.makeText(context, "删除商品成功", Toast.LENGTH_SHORT).show();
			// The appended map has no goods_name, so MyShopAdapter.getView draws that row with
			// singleLayout.
			adapter.records.remove(item);
			// an empty row keeps the list length unchanged
			adapter.records.add(new HashMap<String,String>());
			adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(context, "删除商品失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		if (context != null) {
			Toast.makeText(context, context.getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		adapter.progressBar.setVisibility(View.GONE);
	}

	final MyShopAdapter adapter;
}
