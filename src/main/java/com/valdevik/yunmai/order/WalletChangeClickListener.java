/*
 * Reloads the fragment's monthly statistics and sets the button and note text to the one-month
 * labels, the same state that onCreateView sets up.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class WalletChangeClickListener implements View.OnClickListener {

	final WalletStatFragment fragment;

	WalletChangeClickListener(WalletStatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.loadStats("http://www.mall.example/shop/index.php?act=seller&op=stat&type=month&app_name=android");
		fragment.changeButton.setText("一个月");
		fragment.markView.setText("备注：一个月");
	}

}
