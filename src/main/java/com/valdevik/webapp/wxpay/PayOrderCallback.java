/*
 * Handles an HTTP reply for PayActivity by starting the payment picked by position. Position 0
 * runs a new WxPayTask if the WeChat client supports the API. Position 1 calls activity.pay with
 * the clicked view. Other positions do nothing. The reply body is only printed, not inspected.
 */
package com.valdevik.webapp.wxpay;

import android.view.View;
import android.widget.Toast;

import com.valdevik.application.apps;
import com.valdevik.yunmai.net.HttpCallback;

class PayOrderCallback extends HttpCallback {
    private final int position;
    private final View view;
    final PayActivity activity;

    PayOrderCallback(PayActivity activity, int position, View view) {
        this.activity = activity;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        System.out.println("jjxxfdfcontent"+t);
        if (position == 0) { // 微信支付

            // Without a supporting client, only a toast is shown and the loading layer is left as
            // it was.
            if (apps.wxApi.isWXAppSupportAPI()) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.new WxPayTask().execute();
            } else {
                Toast.makeText(activity, "请安装微信客户端", Toast.LENGTH_SHORT).show();
            }
        } else if (position == 1) { // 支付宝支付
            activity.pay(view);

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
