/*
 * Closes its UserPwdDialog when the text-style cancel control is tapped.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class UserPwdTextCancelListener implements View.OnClickListener
{
  final UserPwdDialog owner;

  UserPwdTextCancelListener(UserPwdDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View paramView)
  {
    this.owner.dismiss();
  }
}
