/*
 * WeChat login button handler: it shows the progress view, then sends a SendAuth request with
 * scope snsapi_userinfo through the shared wxApi. If the installed WeChat does not support the
 * API, it shows a toast asking the user to install the client.
 */
package com.valdevik.yunmai;

import android.view.View;
import android.widget.Toast;

import com.valdevik.application.apps;
import com.tencent.mm.sdk.modelmsg.SendAuth;

class WeChatLoginClickListener implements View.OnClickListener {
    final ActivityLogin activity;

    WeChatLoginClickListener(ActivityLogin loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.progressView.setVisibility(View.VISIBLE);
        if (apps.wxApi.isWXAppSupportAPI()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo";
            apps.wxApi.sendReq(req);
        } else {
            Toast.makeText(this.activity, "请安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }
}
