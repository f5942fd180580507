package com.valdevik.yunmai.order;

import android.view.View;

/**
 * 取消
 *
 */
class CancelClickListener2 implements View.OnClickListener {
    final CancelOrderDialog owner;

    CancelClickListener2(CancelOrderDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
