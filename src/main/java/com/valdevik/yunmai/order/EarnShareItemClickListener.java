/*
 * Opens ActivityStoreDetailed for the tapped good, passing "4" as extra one and the good's row map
 * as extra list.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActivityStoreDetailed;

class EarnShareItemClickListener implements AdapterView.OnItemClickListener {
	final EarnShareFragment owner;

	EarnShareItemClickListener(EarnShareFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent(owner.getActivity(), ActivityStoreDetailed.class);
		intent.putExtra("one", "4");
		// The grid position indexes goods directly, so goods must match the adapter's order.
		intent.putExtra("list", owner.goods.get(arg2));
		owner.startActivity(intent);
	}
}
