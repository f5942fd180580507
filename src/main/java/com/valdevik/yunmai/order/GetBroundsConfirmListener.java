/*
 * Moves from the first bonus dialog to the form: it shows a new BonusFormDialogFragment through
 * the same fragment manager, then dismisses the first dialog.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class GetBroundsConfirmListener implements View.OnClickListener {
    final GetBroundsDialogFragment dialog;

    GetBroundsConfirmListener(GetBroundsDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        BonusFormDialogFragment fragment=new BonusFormDialogFragment();
        fragment.show(dialog.getFragmentManager(),"");
        dialog.dismiss();
    }

}
