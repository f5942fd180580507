/*
 * Opens a new GetBroundsDialogFragment on click, shown through the host fragment's fragment
 * manager with an empty tag.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class GetBroundsClickListener implements View.OnClickListener {
    final GetBroundsFragment fragment;

    GetBroundsClickListener(GetBroundsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GetBroundsDialogFragment dialog=new GetBroundsDialogFragment();
        dialog.show(fragment.getFragmentManager(), "");
    }
}
