/*
 * Closes the bonus form dialog on click, but only while the dialog is still attached to an
 * activity.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class BonusCloseListener implements View.OnClickListener{
    final    BonusFormDialogFragment dialog;

    BonusCloseListener(BonusFormDialogFragment dialog){
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        if (dialog.getActivity() != null) {
            dialog.dismiss();
        }
    }
}
