/*
 * Opens the address picker for a result; StoreHomeFragment.onActivityResult reads its reply and
 * acts only when the result code is 2.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;

import com.valdevik.yunmai.SelectAddressActivity;

class SelectAddressClickListener implements View.OnClickListener {
	final StoreHomeFragment fragment;

	SelectAddressClickListener(StoreHomeFragment storeHomeFragment) {
		this.fragment = storeHomeFragment;
	}

	@Override
	public void onClick(View view) {
		// 获取当前城市.进入选择城市页面
		Intent intent = new Intent(fragment.getActivity(), SelectAddressActivity.class);
		// The receiver never checks this request code of 0; it switches on the result code
		// instead.
		fragment.startActivityForResult(intent, 0);
	}
}
