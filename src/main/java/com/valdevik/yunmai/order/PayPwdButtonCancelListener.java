package com.valdevik.yunmai.order;

import android.view.View;

class PayPwdButtonCancelListener implements View.OnClickListener
{
  final PayPwdDialog owner;

  PayPwdButtonCancelListener(PayPwdDialog paramPayPwdDialog)
  {
    this.owner = paramPayPwdDialog;
  }

  @Override
  public void onClick(View paramView)
  {
    this.owner.dismiss();
  }
}
