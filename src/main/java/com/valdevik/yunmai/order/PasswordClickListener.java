/*
 * Submits the password-change form from PasswordDialogFragment when its button is clicked. It
 * posts the old and new passwords with form_submit=ok and routes the reply to PasswordCallback.
 */
package com.valdevik.yunmai.order;

import android.view.View;

import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

class PasswordClickListener implements View.OnClickListener {

	final PasswordDialogFragment dialog;

	PasswordClickListener(PasswordDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
    public void onClick(View view) {
        RequestParams params = new RequestParams();
        params.put("orig_password", this.dialog.pwdEdit.getText().toString());
        params.put("new_password", this.dialog.newPwdEdit.getText().toString());

        // The confirmation value is also read from newPwdEdit, so the two new-password values sent
        // always match.
        params.put("confirm_password", this.dialog.newPwdEdit.getText().toString());
        params.put("form_submit", "ok");

        ShopApi.requestMulti(this.dialog.getActivity(),
                "https://www.shop.example/microshop/index.php?act=home&op=passwd&app_name=android", params,
                new PasswordCallback(this));
    }

}
