/*
 * On click, reads the trimmed user name and password from LoginFragment and POSTs them as user and
 * pass to the login action; LoginResponseHandler receives this listener to handle the reply.
 */
package com.valdevik.yunmai.order;

import android.view.View;

import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopUrls;

class LoginSubmitListener implements View.OnClickListener {

	final LoginFragment fragment;

	LoginSubmitListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		String username = fragment.userEdit.getText().toString().trim();
		String password = fragment.passEdit.getText().toString().trim();

		RequestParams params = new RequestParams();
		params.put("user", username);
		params.put("pass", password);

		ShopUrls.post(
				"http://www.mall.example/shop/index.php?act=login",
				params, new LoginResponseHandler(this));
	}

}
