/*
 * Dismisses the GetBroundsDialogFragment it was built with when its view is clicked.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class GetBroundsCloseListener implements View.OnClickListener {
    final GetBroundsDialogFragment dialog;

    GetBroundsCloseListener(GetBroundsDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
