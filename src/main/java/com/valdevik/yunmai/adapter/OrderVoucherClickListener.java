/*
 * Click handler that opens the voucher choice for one order row by calling the owning adapter's
 * ShareTarget with that row's position.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

import java.util.HashMap;

class OrderVoucherClickListener implements View.OnClickListener {

    private final int position;
    final OrderVoucherAdapter owner;

    OrderVoucherClickListener(OrderVoucherAdapter owner, int position) {
        this.owner = owner;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        // The position goes as a string. The content comes from the last map in data whatever the
        // position, so data must not be empty.
        owner.listener.share(owner.context, "22", String.valueOf(position), ((HashMap<String, String>) owner.data.get(owner.data.size() - 1)).get("content"), "");

    }
}
