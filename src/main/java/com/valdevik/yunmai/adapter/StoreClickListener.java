/*
 * Opens ActivityOther for the row's store, passing "one" = "9" and "two" = the row's "store_id"; a
 * row without "store_id" throws on toString.
 */
package com.valdevik.yunmai.adapter;

import android.content.Intent;
import android.view.View;

import com.valdevik.webapp.ActivityOther;

//点击商店名转到店铺页面
class StoreClickListener implements View.OnClickListener {
	private final int position;
	final CartAdapter outer;

	StoreClickListener(CartAdapter this$0, int position) {
		outer = this$0;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent itemintent = new Intent(outer.activity, ActivityOther.class);
		itemintent.putExtra("one", "9");
		itemintent.putExtra("two", outer.items.get(position).get("store_id").toString());
		outer.activity.startActivity(itemintent);
	}
	
}
