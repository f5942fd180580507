/*
 * Dismisses the RefundDialogFragment it holds when its cancel button is clicked.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class RefundCancelListener implements View.OnClickListener {
    final RefundDialogFragment fragment;

    RefundCancelListener(RefundDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
