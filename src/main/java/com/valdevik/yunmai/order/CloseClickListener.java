/*
 * Dismisses the owning cancel dialog when its close button is tapped.
 */
package com.valdevik.yunmai.order;

import android.view.View;

/**
 * 关闭按钮
 *
 */
class CloseClickListener implements View.OnClickListener {
    final CancelOrderDialog owner;

    CloseClickListener(CancelOrderDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
