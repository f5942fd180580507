/*
 * Opens ActivityOther with "one" = "8" and the tapped order's order_id, as a String, in "two".
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActivityOther;

class StoreOrderItemClickListener implements AdapterView.OnItemClickListener {

	final StoreOrderFragment fragment;

	StoreOrderItemClickListener(StoreOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A tap at position 0 does nothing. Any other position indexes orders directly.
		if (position > 0) {
			Intent intent = new Intent(fragment.getActivity(), ActivityOther.class);
			intent.putExtra("one", "8");
			intent.putExtra("two", fragment.orders.get(position).get("order_id"));
			fragment.startActivity(intent);
		}
	}

}
