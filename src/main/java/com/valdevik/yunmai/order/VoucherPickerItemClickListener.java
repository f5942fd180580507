/*
 * Returns the tapped BonusPickerFragment row to the caller: its "six" value as boundPrice and
 * "five" as bonus_id go in an Intent set as the activity result with code 0, then the activity
 * closes.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class VoucherPickerItemClickListener implements AdapterView.OnItemClickListener {
	final BonusPickerFragment owner;

	VoucherPickerItemClickListener(BonusPickerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent();
		intent.putExtra("boundPrice", owner.items.get(arg2).get("six"));
		intent.putExtra("bonus_id", owner.items.get(arg2).get("five"));
		owner.getActivity().setResult(0, intent);
		owner.getActivity().finish();
	}
}
