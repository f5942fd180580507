/*
 * Handles the pre-payment reply for PayActivity. Only a body equal to "true" starts a new thread
 * running AlipayTask with the stored order info and notify data. The payment result arrives later
 * through the activity's handler. Any other body does nothing, and errors show a timeout toast.
 */
package com.valdevik.webapp.wxpay;

import android.view.View;
import android.widget.Toast;

import com.valdevik.yunmai.net.HttpCallback;

class PayStartCallback extends HttpCallback {
    private final String orderInfo;
    private final String notifyData;
    final PayActivity activity;

    PayStartCallback(PayActivity activity, String orderInfo, String notifyData) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.notifyData = notifyData;
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        if (t.equals("true")) {
            // 订单信息
            final String payInfo = orderInfo;

            Runnable payRunnable = new AlipayTask(this, payInfo, notifyData);

            // 异步调用支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        }
    }

    @Override
    public void onError(Throwable t, String strMsg) {
        super.onError(t, strMsg);
        if (activity != null) {
            Toast.makeText(activity, "网络超时请稍后", Toast.LENGTH_SHORT).show();
            activity.loadingLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
