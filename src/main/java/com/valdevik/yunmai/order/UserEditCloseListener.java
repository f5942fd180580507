/*
 * Dismisses the UserEditDialog2 it was built with; the dialog attaches it to its btn_cancle
 * button.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class UserEditCloseListener implements android.view.View.OnClickListener {

	UserEditCloseListener(UserEditDialog2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.dismiss();

	}

	private final UserEditDialog2 fragment;
}
