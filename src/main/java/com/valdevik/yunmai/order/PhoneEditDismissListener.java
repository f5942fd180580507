/*
 * Closes PhoneEditDialog when the second close button in its layout is tapped; nothing is saved or
 * reset.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class PhoneEditDismissListener implements View.OnClickListener {
    final PhoneEditDialog dialog;

    PhoneEditDismissListener(PhoneEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
