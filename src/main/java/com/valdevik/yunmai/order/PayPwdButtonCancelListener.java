/*
 * Click handler that closes its PayPwdDialog when the dialog's cancel button is pressed.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class PayPwdButtonCancelListener implements View.OnClickListener
{
  final PayPwdDialog owner;

  PayPwdButtonCancelListener(PayPwdDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View paramView)
  {
    this.owner.dismiss();
  }
}
