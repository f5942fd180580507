/*
 * On click, reads the supported API level from the host's wxApi. It toasts "true" if the level
 * reaches the minimum threshold below and "false" if it does not.
 */
package com.valdevik.webapp.wxpay;

import android.view.View;
import android.widget.Toast;

// 微信支付相关
class WxSupportCheckListener implements View.OnClickListener {

    final PayHostActivity host;

    WxSupportCheckListener(PayHostActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        int isSuuport = host.wxApi.getWXAppSupportAPI();
        boolean supportConst = false;
        // 微信客户端支持支付的最低API版本
        if (isSuuport >= 570425345) {
            supportConst = true;
        }
        String supporting = String.valueOf(supportConst);
        Toast.makeText(host, supporting, Toast.LENGTH_SHORT).show();
    }
}
