/*
 * Click handler that closes the address picker with result code 0 and no data, so the caller
 * receives no selection.
 */
package com.valdevik.yunmai;

import android.view.View;

class AddressCancelListener implements View.OnClickListener {
    final SelectAddressActivity activity;

    AddressCancelListener(SelectAddressActivity selectAddressActivity) {
        this.activity = selectAddressActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.setResult(0);
        this.activity.finish();
    }
}
