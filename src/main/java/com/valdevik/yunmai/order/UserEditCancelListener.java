/*
 * Dismisses the UserEditDialog2 it holds; the dialog attaches it to its
 * fragment_user_edit_btn_cancel button.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class UserEditCancelListener implements View.OnClickListener {
	final UserEditDialog2 fragment;

	UserEditCancelListener(UserEditDialog2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.dismiss();
	}

}
