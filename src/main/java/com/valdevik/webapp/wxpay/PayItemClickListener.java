/*
 * Forwards every list item click to PayActivity.submitOrder. It passes the row view and position,
 * the static paySn, and the activity's voucherId and bonusId as they are at click time.
 */
package com.valdevik.webapp.wxpay;

import android.view.View;
import android.widget.AdapterView;

class PayItemClickListener implements AdapterView.OnItemClickListener {

    final PayActivity activity;

    PayItemClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view,
                            final int position, long id) {
        activity.submitOrder(view, position, PayActivity.paySn, activity.voucherId, activity.bonusId);
    }
}
