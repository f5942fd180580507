/*
 * Item-click handler on VoucherListFragment that asks for confirmation through
 * AppUtils.showNotificationDialog, passing a VoucherExchangeCallback bound to the clicked
 * position.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.AdapterView;

import com.valdevik.yunmai.tool.AppUtils;

class VoucherItemClickListener implements AdapterView.OnItemClickListener {

	final VoucherListFragment owner;

	VoucherItemClickListener(VoucherListFragment owner){
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			final int position, long id) {
		AppUtils.showNotificationDialog(owner.getActivity(),
				"是否领取优惠券", true,
				new VoucherExchangeCallback(this, position));

	}
}
