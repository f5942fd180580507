/*
 * Callback for a bank card delete request from BankManageAdapter. It always hides the adapter's
 * progress bar, and on success it removes the card from the adapter's items and refreshes the
 * list.
 */
package com.valdevik.yunmai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

class BankCardDeleteCallback extends HttpCallback {
	final BankManageAdapter owner;
	private final Context context;
	private final Object item;

	BankCardDeleteCallback(BankManageAdapter owner, Context context, int position) {
		this.owner = owner;
		this.context = context;
		// The item is captured here rather than its position, so a later removal still targets the
		// same card if the list has shifted.
		this.item = owner.items.get(position);
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		owner.progressBar.setVisibility(View.GONE);
		// A null or empty body means success; any returned text is treated as failure.
		if (t!=null && !t.equals("")) {
			Toast.makeText(context, "删除银行卡失败", Toast.LENGTH_SHORT).show();
		}else {
			Toast.makeText(context, "删除银行卡成功", Toast.LENGTH_SHORT).show();
			owner.items.remove(item);
			owner.notifyDataSetChanged();
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		owner.progressBar.setVisibility(View.GONE);
		if(this.context != null){
			Toast.makeText(context, context.getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	public void onStart() {
		super.onStart();
	}
}
