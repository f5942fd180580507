/*
 * Asks the server to send a verification code to the number typed into PhoneEditDialog;
 * GetCodeCallback handles the reply.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

/***获取验证码***/
class GetCodeClickListener implements View.OnClickListener {
    final PhoneEditDialog dialog;

    GetCodeClickListener(PhoneEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A blank or whitespace-only number shows a prompt toast and sends nothing; otherwise the
        // trimmed number goes out as mobile_id.
        if(!dialog.mobileInput.getText().toString().trim().equals("")) {
            // Disabled until GetCodeCallback.onFinish enables it again, so taps while a request is
            // pending send nothing more.
            dialog.codeButton.setText("请等待...");
            dialog.codeButton.setEnabled(false);
            RequestParams params = new RequestParams();
            params.put("mobile_id", dialog.mobileInput.getText().toString().trim());
            ShopApi.requestMulti(dialog.getActivity(), "http://www.shop.example/microshop/index.php?act=home&op=get_mobile_code&randcode_type=confirm_mobile_randcode" + "&app_name=android", params, new GetCodeCallback(this));
        }else Toast.makeText(dialog.getActivity(), "请输入完善好信息在提交", Toast.LENGTH_SHORT).show();
    }
}
