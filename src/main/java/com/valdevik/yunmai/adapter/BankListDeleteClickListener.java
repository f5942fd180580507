/*
 * Forwards a tap on a BankListAdapter row's delete control to deleteBankCard, passing the
 * adapter's context and the row position fixed when the listener was created.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

class BankListDeleteClickListener implements View.OnClickListener {
    final BankListAdapter adapter;

    private final int position;

    BankListDeleteClickListener(BankListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.deleteBankCard(adapter.context, position);
    }
}
