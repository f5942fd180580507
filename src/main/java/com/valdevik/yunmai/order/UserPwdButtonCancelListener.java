/*
 * Closes its UserPwdDialog when the dialog's cancel button is pressed.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class UserPwdButtonCancelListener implements View.OnClickListener
{
  final UserPwdDialog owner;

  UserPwdButtonCancelListener(UserPwdDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View paramView)
  {
    this.owner.dismiss();
  }
}
