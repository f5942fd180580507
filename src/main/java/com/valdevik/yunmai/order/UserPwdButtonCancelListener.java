package com.valdevik.yunmai.order;

import android.view.View;

class UserPwdButtonCancelListener implements View.OnClickListener
{
  final UserPwdDialog owner;

  UserPwdButtonCancelListener(UserPwdDialog paramUserPwdDialog)
  {
    this.owner = paramUserPwdDialog;
  }

  @Override
  public void onClick(View paramView)
  {
    this.owner.dismiss();
  }
}
