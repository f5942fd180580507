/*
 * Handles PayOrderFragment's pay button: it disables the button, then submits at once when nothing
 * is due, or else sends action 4 to query the amounts first.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class SubmitPayClickListener implements View.OnClickListener {
    final PayOrderFragment fragment;
    SubmitPayClickListener(PayOrderFragment host) {
        super();
        fragment = host;
    }
    @Override
    public void onClick(View view) {
          fragment.payButton.setEnabled(false);
          //无需再付金额时直接提交支付
          if(Double.valueOf(fragment.payAmount)<=0){
         	 fragment.submitPayment(0, fragment.voucherIds, fragment.bonusId);
          }
          else{
        	  fragment.requestPayUrl(4,"https://www.shop.example/shop/index.php?act=apps&op=order_pay&pay_sn="+fragment.paySn+"&fields=order_state,pd_amount,bonus_amount,order_amount");
          }
      }
}
