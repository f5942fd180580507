/*
 * Toggles select-all on the cart screen: flips the shared flag, applies it to the rows through the
 * adapter and swaps the button image to match.
 */
package com.valdevik.yunmai.order;

import android.view.View;

import com.valdevik.webapp.R;

class CheckAllListener implements View.OnClickListener {
    CheckAllListener(ShopCartFragment shopCartFragment) {
        this.shopcartfragment = shopCartFragment;
    }

    final private ShopCartFragment shopcartfragment;

    @Override
    public void onClick(View v) {
        // allChecked is static, so its value is shared by all ShopCartFragment instances.
        ShopCartFragment.allChecked = !ShopCartFragment.allChecked;
        shopcartfragment.cartAdapter.setAllChecked(ShopCartFragment.allChecked);
        if (ShopCartFragment.allChecked) {
            shopcartfragment.checkAllButton.setBackgroundResource(R.drawable.car_check_on);
        } else {
            shopcartfragment.checkAllButton.setBackgroundResource(R.drawable.car_check_off);
        }
    }
}
