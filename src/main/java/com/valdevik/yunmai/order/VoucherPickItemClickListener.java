/*
 * Returns the clicked voucher to the calling activity with result code 1: its voucher_price as
 * boundPrice, the row position as num and the fragment's group index as nums, then finishes the
 * activity.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class VoucherPickItemClickListener implements AdapterView.OnItemClickListener {
	final VoucherPickerFragment owner;
	VoucherPickItemClickListener(VoucherPickerFragment owner){
		this.owner=owner;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent();
		intent.putExtra("boundPrice",owner.voucherItems.get(arg2).get("voucher_price"));
		intent.putExtra("num",arg2);
		intent.putExtra("nums",owner.index);
		owner.getActivity().setResult(1, intent);
		owner.getActivity().finish();
	}
}
