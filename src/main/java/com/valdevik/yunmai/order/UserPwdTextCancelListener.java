package com.valdevik.yunmai.order;

import android.view.View;

class UserPwdTextCancelListener implements View.OnClickListener
{
  final UserPwdDialog owner;

  UserPwdTextCancelListener(UserPwdDialog paramUserPwdDialog)
  {
    this.owner = paramUserPwdDialog;
  }

  @Override
  public void onClick(View paramView)
  {
    this.owner.dismiss();
  }
}
