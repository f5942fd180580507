/*
 * Dismisses the RefundDialogFragment it holds; the dialog attaches it to its second cancel button.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class RefundCloseListener implements View.OnClickListener {
    final RefundDialogFragment fragment;

    RefundCloseListener(RefundDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
