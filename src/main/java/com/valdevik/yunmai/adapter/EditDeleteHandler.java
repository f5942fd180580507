/*
 * Handles the reply to deleteFromShop. A non-empty reply removes the row and shows a success
 * toast, a null or empty one shows a failure toast, and finishing hides the progress bar.
 */
package com.valdevik.yunmai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import java.util.HashMap;

class EditDeleteHandler extends HttpCallback {

	private final Context context;
	private final Object item;
	final ShopGoodsEditAdapter host;

	EditDeleteHandler(ShopGoodsEditAdapter adapter, Context context,
			int position) {
		this.host = adapter;
		this.context = context;
		// The row map is captured when the request starts, so the removal targets that map even if
		// indexes shift before the reply arrives.
		this.item = adapter.goods.get(position);
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);

		if (content != null && !content.equals("")) {
			Toast.makeText(context, "删除商品成功", Toast.LENGTH_SHORT).show();
			host.goods.remove(item);
			// An empty map is appended in its place, so the list keeps the same count after a
			// delete.
			host.goods.add(new HashMap<String, String>());
			host.notifyDataSetChanged();
		} else {
			Toast.makeText(context, "删除商品失败", Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onFailure(Throwable exception, String strMsg) {
		super.onFailure(exception, strMsg);
		if (context != null) {
			Toast.makeText(context,
					context.getResources().getString(R.string.content_faile),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		host.progressBar.setVisibility(View.GONE);
	}

}
