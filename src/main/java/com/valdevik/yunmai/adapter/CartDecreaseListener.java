package com.valdevik.yunmai.adapter;

import android.view.View;

/**
 * Subtracts one from the shown quantity and sets the total to unit price times the new quantity.
 */
class CartDecreaseListener implements View.OnClickListener {
    private final int position;
    final ShopCartAdapter2 adapter;

    CartDecreaseListener(ShopCartAdapter2 shopCartAdapter2, int position) {
        this.adapter = shopCartAdapter2;
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {

        // The unit price comes from key "two" of the row at the stored position. A non-numeric
        // value throws NumberFormatException.
        double price = Double
                .valueOf(adapter.items.get(position).get(
                        "two"));

        // There is no lower bound. Quantity 0 becomes -1, and with price 12.5 the total shows
        // -12.5.
        adapter.holder.quantityEdit.setText(String
                .valueOf(Integer.parseInt(adapter.holder.quantityEdit
                        .getText().toString()) - 1));
        adapter.holder.totalView.setText(String.valueOf(price
                * Integer
                        .parseInt(adapter.holder.quantityEdit
                                .getText().toString())));
    }
}
