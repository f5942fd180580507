/*
 * Closes PhoneEditDialog when its cancel button is tapped; nothing else happens.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class PhoneEditCancelListener implements View.OnClickListener {
    final PhoneEditDialog dialog;

    PhoneEditCancelListener(PhoneEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
