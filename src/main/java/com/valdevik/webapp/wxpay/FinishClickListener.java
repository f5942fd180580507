/*
 * Click listener that simply finishes the PayActivity it was built with, whatever view was
 * clicked.
 */
package com.valdevik.webapp.wxpay;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final PayActivity activity;
    FinishClickListener(PayActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
