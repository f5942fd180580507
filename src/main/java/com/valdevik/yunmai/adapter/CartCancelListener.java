/*
 * Click handler that ShopCartAdapter2 attaches to each row's cancel view; its onClick does
 * nothing.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

class CartCancelListener implements View.OnClickListener {
    final ShopCartAdapter2 adapter;

    CartCancelListener(ShopCartAdapter2 shopCartAdapter2) {
        this.adapter = shopCartAdapter2;
    }

    @Override
    public void onClick(View arg0) {

    }

}
