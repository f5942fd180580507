/*
 * Click handler for the edit dialog's submit button: it posts the trimmed input under the
 * parameter named by inputType, plus form_submit=ok, and hands the reply to FormSubmitCallback.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

/**
 * 保存用户信息
 */
class FormSubmitListener implements View.OnClickListener {

    final UserEditDialog2 owner;

    FormSubmitListener(UserEditDialog2 userEditDialog) {
        owner = userEditDialog;
    }

    @Override
    public void onClick(View v) {
        // Blank or whitespace-only input sends nothing and only shows a toast.
        if (!owner.inputEdit.getText().toString().trim().equals("")) {
            RequestParams params = new RequestParams();
            params.put(owner.inputType, owner.inputEdit.getText().toString().trim());
            params.put("form_submit", "ok");
            String url;
            // A password submit posts to the URL held in the dialog's hint; an inputType
            // containing des goes to the description endpoint, and any other goes to the member
            // endpoint.
            if (owner.inputType.equals("password")) {
                url = owner.hint;
            } else if (owner.inputType.contains("des")) {
                url = "http://www.shop.example/maishop/index.php?act=home&op=description&app_name=android";
            } else {
                url = "http://www.shop.example/microshop/index.php?act=home&op=member&app_name=android";
            }
            ShopApi.requestMulti(owner.getActivity(), url, params, new FormSubmitCallback(this));
        } else {
            Toast.makeText(owner.getActivity(), "请完善信息后在点击提交按钮", Toast.LENGTH_SHORT).show();
        }
    }
}
