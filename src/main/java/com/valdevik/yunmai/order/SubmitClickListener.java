/*
 * Sends the mobile number and verification code from PhoneEditDialog to the number-change
 * endpoint; PayPwdVerifyCallback receives the reply.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

/***提交手机号和验证码*/
class SubmitClickListener implements View.OnClickListener {
    final PhoneEditDialog dialog;

    SubmitClickListener(PhoneEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Both trimmed fields must be non-blank; otherwise a prompt toast is shown and nothing is
        // sent. The trimmed values go out together with form_submit=ok.
        if(!dialog.mobileInput.getText().toString().trim().equals("") && !dialog.codeInput.getText().toString().trim().equals("")){
            RequestParams params = new RequestParams();
            params.put("mobile", dialog.mobileInput.getText().toString().trim());
            params.put("mobile_code", dialog.codeInput.getText().toString().trim());
            params.put("form_submit", "ok");
            ShopApi.requestMulti(dialog.getActivity(), "http://www.shop.example/maishop/index.php?act=home&op=mobile" + "&app_name=android", params, new PayPwdVerifyCallback(this));
        }else Toast.makeText(dialog.getActivity(), "请完善信息后在点击提交按钮", Toast.LENGTH_SHORT).show();
    }
}
