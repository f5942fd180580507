/*
 * Opens ActivityOther for a tapped record row, passing "8" as extra one and the row's order_id as
 * extra two. Position 0 is skipped as the placeholder, and the position is used directly as an
 * index into items.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActivityOther;

class RecordItemClickListener implements AdapterView.OnItemClickListener {

	final RecordFragment fragment;

	RecordItemClickListener(RecordFragment f1) {
		fragment = f1;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// row 0 is the placeholder row
		if (arg2 > 0) {
			Intent intent = new Intent(fragment.getActivity(), ActivityOther.class);
			intent.putExtra("one", "8");
			// If the row has no order_id key, get returns null and that null is what the extra
			// carries.
			intent.putExtra("two", fragment.items.get(arg2).get("order_id"));
			fragment.startActivity(intent);
		}
	}
}
