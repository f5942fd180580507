/*
 * Handles a status reply for PayActivity. A body containing "success" anywhere triggers
 * activity.checkPayStatus, and any other body is ignored. Errors show a timeout toast, and
 * onFinish hides the loading layer.
 */
package com.valdevik.webapp.wxpay;

import android.view.View;
import android.widget.Toast;

import com.valdevik.yunmai.net.HttpCallback;

class PayStatusCallback extends HttpCallback {
    final PayActivity activity;

    PayStatusCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        if (t.contains("success")) {
            activity.checkPayStatus();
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
        if (activity != null) {
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }
}
