/*
 * Validates the registration dialog's three fields on click and, if they pass, starts the
 * registration request chain with RegisterPrecheckCallback.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

class RegisterClickListener implements View.OnClickListener {
    final RegisterDialogFragment owner;

    RegisterClickListener(RegisterDialogFragment owner) {
        this.owner = owner;
    }

    @Override
	public void onClick(View v) {

        // Fields are trimmed only for the emptiness check, so whitespace-only input counts as
        // empty.
        if (owner.userEdit.getText().toString().trim().equals("")
                || owner.passwordEdit.getText().toString().trim().equals("")
                || owner.confirmEdit.getText().toString().trim().equals("")) {

            Toast.makeText(owner.getActivity(), "请完善信息后在点击注册按钮", Toast.LENGTH_SHORT).show();

        } else if (owner.passwordEdit.getText().toString().length() <= 5) {
            Toast.makeText(owner.getActivity(), "密码要6位或6位以上", Toast.LENGTH_SHORT).show();

        } else {
            // Compared untrimmed, so a trailing space in only one field counts as a mismatch.
            if (!owner.passwordEdit.getText().toString().equals(owner.confirmEdit.getText().toString())) {
                Toast.makeText(owner.getActivity(), "密码要和确认密码相同", Toast.LENGTH_SHORT).show();
            } else {
                RequestParams params = new RequestParams();
                // A GET to the login controller's logout operation runs first; the registration
                // itself is posted from its success callback.
                ShopApi.requestGet(owner.getActivity(), "http://www.shop.example/store/index.php?act=login&op=logout&app_name=android", params, new RegisterPrecheckCallback(this));
            }
        }

	}

}
