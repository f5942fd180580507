/*
 * Raises the quantity in ShopCartAdapter2's current holder by one and sets the row total to the
 * unit price times the new quantity. The price comes from the row's "two" field.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

class CartIncreaseListener implements View.OnClickListener {
    final ShopCartAdapter2 adapter;
    private final int position;

    CartIncreaseListener(ShopCartAdapter2 shopCartAdapter2, int position) {
        this.adapter = shopCartAdapter2;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        double price = Double
                .valueOf(adapter.items.get(position).get(
                        "two"));

        adapter.holder.quantityEdit.setText(String
                .valueOf(Integer.parseInt(adapter.holder.quantityEdit
                        .getText().toString()) + 1));
        // With price 2.5 and quantity 3, the field becomes 4 and the total reads 10.0.
        adapter.holder.totalView.setText(String.valueOf(price
                * Integer
                        .parseInt(adapter.holder.quantityEdit
                                .getText().toString())));
    }
}
