/*
 * Runs after the first registration request succeeds and posts the actual registration as a
 * multipart request, handing the reply to RegisterResultCallback.
 */
package com.valdevik.yunmai.order;

import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

class RegisterPrecheckCallback extends HttpCallback {
    final RegisterClickListener owner;

    RegisterPrecheckCallback(RegisterClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);

        // The reply body of the first request is not read; only reaching onSuccess matters.
        RequestParams params = new RequestParams();

        params.put("user_name", owner.owner.userEdit.getText().toString().trim());
        // password_confirm is filled from the password field, not the confirm field;
        // RegisterClickListener has already required the two to match.
        params.put("password_confirm", owner.owner.passwordEdit.getText().toString().trim());
        params.put("password", owner.owner.passwordEdit.getText().toString().trim());
        ShopApi.requestMulti(owner.owner.getActivity(), "http://www.shop.example/store/index.php?act=login&op=usersave&app_name=android", params, new RegisterResultCallback(this));

    }
}
