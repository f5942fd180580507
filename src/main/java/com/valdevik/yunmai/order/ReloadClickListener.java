/*
 * Dismisses the BonusShareFragment dialog when the avatar image it is attached to is tapped; it
 * starts no request.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final BonusShareFragment bonusFragment;

    ReloadClickListener(BonusShareFragment bonusfragment) {
        this.bonusFragment = bonusfragment;
    }

    @Override
    public void onClick(View arg0) {
        bonusFragment.dismiss();
    }

}
