/*
 * Closes its PayPwdDialog when the text-style cancel control in the dialog is tapped.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class PayPwdTextCancelListener implements View.OnClickListener
{
  final PayPwdDialog owner;

  PayPwdTextCancelListener(PayPwdDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View paramView)
  {
    this.owner.dismiss();
  }
}
