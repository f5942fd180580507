/*
 * Click handler for an order row's select area that does nothing when clicked; it holds its
 * adapter but never reads it.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

class OrderNoopClickListener implements View.OnClickListener {

    final OrderVoucherAdapter owner;

    OrderNoopClickListener(OrderVoucherAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

    }
}
