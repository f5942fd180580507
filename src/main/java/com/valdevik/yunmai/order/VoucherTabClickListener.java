/*
 * Forwards a tap on a voucher tab to MyVoucherFragment.selectTab with the tapped position.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.AdapterView;

class VoucherTabClickListener implements AdapterView.OnItemClickListener {

    final MyVoucherFragment fragment;

    VoucherTabClickListener(MyVoucherFragment voucherFragment2) {
        fragment = voucherFragment2;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectTab(position);

    }

}
