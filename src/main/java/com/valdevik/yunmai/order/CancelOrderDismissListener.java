/*
 * Click listener that closes the owning CancelOrderDialog and does nothing else.
 */
package com.valdevik.yunmai.order;

import android.view.View;

/**
 * 取消
 *
 */
class CancelOrderDismissListener implements View.OnClickListener {
    final CancelOrderDialog owner;

    CancelOrderDismissListener(CancelOrderDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
