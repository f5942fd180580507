/*
 * Lowers the quantity in ShopCartAdapter2's current holder by one and recomputes the row total
 * from the unit price in the bound row's "two" field.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

class CartDecreaseListener implements View.OnClickListener {
    private final int position;
    final ShopCartAdapter2 adapter;

    CartDecreaseListener(ShopCartAdapter2 shopCartAdapter2, int position) {
        this.adapter = shopCartAdapter2;
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {

        double price = Double
                .valueOf(adapter.items.get(position).get(
                        "two"));

        // The quantity stops at zero, so a quantity of 0 stays 0 and the total shows 0.
        adapter.holder.quantityEdit.setText(String
                .valueOf(Math.max(0, Integer.parseInt(adapter.holder.quantityEdit
                        .getText().toString()) - 1)));
        // The quantity is read back from the field that was just written, so the total uses the
        // clamped value: with price 2.5 and quantity 3, the field becomes 2 and the total 5.0.
        adapter.holder.totalView.setText(String.valueOf(price
                * Integer
                        .parseInt(adapter.holder.quantityEdit
                                .getText().toString())));
    }
}
