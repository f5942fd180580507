/*
 * Click listener bound to one row position that asks BankManageAdapter to delete the bank card at
 * that position, using the adapter's context.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

class CardDeleteClickListener implements View.OnClickListener {
	final BankManageAdapter owner;
	private final int position;
	CardDeleteClickListener(BankManageAdapter owner,int position) {
		this.owner=owner;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		owner.deleteBankCard(owner.context, position);	
	}
}
