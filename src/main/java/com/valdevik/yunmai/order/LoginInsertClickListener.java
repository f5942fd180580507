/*
 * On each click, shows a new registration dialog tagged "insert" through the owning login
 * fragment's fragment manager.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class LoginInsertClickListener implements View.OnClickListener {
	final LoginFragment fragment;

	LoginInsertClickListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
			RegisterDialogFragment registerDialog = new RegisterDialogFragment();
			registerDialog.show(fragment.getFragmentManager(), "insert");

	}

}
