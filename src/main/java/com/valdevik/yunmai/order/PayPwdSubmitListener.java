/*
 * Submit click handler that runs PayPwdDialog.submitPassword with request kind 1, so every check
 * applies, against the pay-password endpoint.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class PayPwdSubmitListener implements View.OnClickListener
{
  final PayPwdDialog owner;

  PayPwdSubmitListener(PayPwdDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View paramView)
  {
    this.owner.submitPassword(1, "http://www.mall.example/maishop/index.php?act=user_setting&op=pay_passwd&app_name=android");
  }
}
