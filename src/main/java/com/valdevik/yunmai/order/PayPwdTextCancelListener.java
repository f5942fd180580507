package com.valdevik.yunmai.order;

import android.view.View;

class PayPwdTextCancelListener implements View.OnClickListener
{
  final PayPwdDialog owner;

  PayPwdTextCancelListener(PayPwdDialog paramPayPwdDialog)
  {
    this.owner = paramPayPwdDialog;
  }

  @Override
  public void onClick(View paramView)
  {
    this.owner.dismiss();
  }
}
