/*
 * Starts OrderPayFragment's payment chain: a tap sends action 4, asking for order_state,
 * pd_amount, bonus_amount and order_amount for the fragment's paySn, which OrderPayCallback then
 * compares.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class PayButtonClickListener implements View.OnClickListener {
    final OrderPayFragment fragment;
    PayButtonClickListener(OrderPayFragment host) {
        super();
        fragment = host;
    }
    @Override
    public void onClick(View view) {
        fragment.requestData(
            4, 
            "https://www.shop.example/shop/index.php?act=apps&op=order_pay&pay_sn=" + fragment.paySn
              + "&fields=order_state,pd_amount,bonus_amount,order_amount"
        );
    }
}
