/*
 * Grid item handler for VoucherFragment's tab strip that passes the clicked position to selectTab,
 * which recolors the tabs and moves the pager.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.AdapterView;

class VoucherGridItemClickListener implements AdapterView.OnItemClickListener {

	final VoucherFragment owner;

	VoucherGridItemClickListener(VoucherFragment owner){
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		owner.selectTab(position);

	}
}
