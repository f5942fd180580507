/*
 * Validates the UserPwdDialog fields and posts the account password change. Every mode requires
 * non-blank confirm and old-password fields. Change mode then needs confirm to equal the new
 * field, while other modes need confirm to equal the old-password field. That field is then sent
 * as the new password with an empty orig_password. The reply goes to UserPwdCallback.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

class UserPwdSubmitListener implements View.OnClickListener
{
  final UserPwdDialog owner;

  UserPwdSubmitListener(UserPwdDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View paramView)
  {
    // Blank means empty after trimming; the new-password field is not checked for blankness here.
    if ((this.owner.confirmPwdEdit.getText().toString().trim().equals("")) || (this.owner.oldPwdEdit.getText().toString().trim().equals("")))
    {
      Toast.makeText(this.owner.getActivity(), "请完善信息后在点击提交按钮",
        Toast.LENGTH_SHORT).show();
    }
    else
    {
      if (this.owner.pwdMode == 1)
      {
        // Compares untrimmed text, so "abc" against "abc " fails even though trimmed values are
        // sent.
        if (!this.owner.confirmPwdEdit.getText().toString().equals(this.owner.newPwdEdit.getText().toString()))
        {
          Toast.makeText(this.owner.getActivity(), "确认密码和新密码要一致",
            Toast.LENGTH_SHORT).show();
          return;
        }
      }
      else if (!this.owner.confirmPwdEdit.getText().toString().equals(this.owner.oldPwdEdit.getText().toString()))
      {
        // In modes other than 1, the old-password field holds the password being set, so it is the
        // one the confirmation must match.
        Toast.makeText(this.owner.getActivity(), "确认密码和新密码要一致",
          Toast.LENGTH_SHORT).show();
        return;
      }
      RequestParams localRequestParams = new RequestParams();
      if (this.owner.pwdMode == 2)
      {
        localRequestParams.put("new_password", this.owner.oldPwdEdit.getText().toString().trim());
        localRequestParams.put("orig_password", "");
      }
      else
      {
        localRequestParams.put("orig_password", this.owner.oldPwdEdit.getText().toString().trim());
        // Change mode sends the confirm field as new_password; the equality check above makes it
        // match the new field apart from trimming.
        localRequestParams.put("new_password", this.owner.confirmPwdEdit.getText().toString().trim());
      }
      localRequestParams.put("confirm_password", this.owner.confirmPwdEdit.getText().toString().trim());
      localRequestParams.put("form_submit", "ok");
      // UserPwdCallback reaches the dialog through this listener's owner field.
      ShopApi.requestMulti(this.owner.getActivity(), "http://www.mall.example/microshop/index.php?act=home&op=passwd&app_name=android", localRequestParams, new UserPwdCallback(this));
    }
  }
}
