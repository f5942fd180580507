/*
 * Runs one Alipay payment on a worker thread. The SDK PayTask gets the order string and returns a
 * result string. That result and the notify fields go into a Message with what = 1, which is
 * posted to the activity's handler for PayResultHandler to parse.
 */
package com.valdevik.webapp.wxpay;

import android.os.Bundle;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

// 支付宝
class AlipayTask implements Runnable {

    final PayStartCallback callback;
    private final String orderInfo;
    private final String notifyData;

    AlipayTask(PayStartCallback callback, String orderInfo, String notifyData) {
        this.callback = callback;
        this.orderInfo = orderInfo;
        this.notifyData = notifyData;
    }

    @Override
    public void run() {
        final String payInfo = orderInfo;
        final PayTask alipay = new PayTask(
                callback.activity);
        // The SDK pay call is synchronous, so this must stay off the main thread.
        final String result = alipay.pay(payInfo);

        final Message msg = new Message();
        msg.what = 1;
        msg.obj = result;

        final Bundle pbundle = new Bundle();
        String pendingString = callback.activity.pendingValue;
        // These keys must match the ones PayResultHandler reads back before it calls notifyAlipay.
        pbundle.putString("sign", pendingString);
        pbundle.putString("notify_data", notifyData);
        pbundle.putString("service", "alipay.wap.trade.create.direct");
        pbundle.putString("v", "1.0");
        pbundle.putString("sec_id", "MD5");

        msg.setData(pbundle);

        callback.activity.handler.sendMessage(msg);
    }
}
