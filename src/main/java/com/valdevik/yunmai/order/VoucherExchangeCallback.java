/*
 * Dialog callback for claiming one voucher: its onError calls VoucherListFragment.loadVouchers
 * with request code 2 and the voucherexchange_save URL for the row's voucher_t_id.
 */
package com.valdevik.yunmai.order;

import android.content.Context;

import com.valdevik.callback.ShareTarget;

class VoucherExchangeCallback implements ShareTarget {

	final VoucherItemClickListener owner;
	private final int position;

	VoucherExchangeCallback(VoucherItemClickListener owner, int position){
		this.owner = owner;
        this.position = position;
	}

	@Override
	public void onError(String msg) {
        // position is the row clicked when the dialog opened, so this later call reads that same
        // row from items.
        owner.owner.loadVouchers(2,
                "http://www.shop.example/shop/index.php?act=pointvoucher&op=voucherexchange_save&vid="
                        + owner.owner.items.get(position).get("voucher_t_id")
                        + "&app_name=android");
	}

	@Override
	public void share(Context context, String url, String title,
			String message, String imageUrl) {

	}



}
