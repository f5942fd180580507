/*
 * Closes the address dialog when cancel is clicked, without saving or sharing anything.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class CancelClickListener implements android.view.View.OnClickListener {
    final AddressDialogFragment owner;

    CancelClickListener(AddressDialogFragment addressdialogfragment) {
        owner = addressdialogfragment;
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
    }
}
