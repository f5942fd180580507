/*
 * Closes the login screen when the view it is attached to is clicked.
 */
package com.valdevik.yunmai;

import android.view.View;

class LoginCloseListener implements View.OnClickListener {
	final ActivityLogin login;

	LoginCloseListener(ActivityLogin login) {
		this.login = login;
	}

	@Override
	public void onClick(View v) {
		login.finish();
	}
}
