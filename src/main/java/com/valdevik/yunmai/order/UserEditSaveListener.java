/*
 * Saves one field of a user-edit dialog. When the trimmed input is not empty, it posts that value
 * under the key held in owner.valueText as a multipart request, and the response goes to
 * PriceSaveCallback; otherwise it shows a toast.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

class UserEditSaveListener implements View.OnClickListener
{
  final UserEditDialog owner;

  UserEditSaveListener(UserEditDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View paramView)
  {
    // Trimming first means input made only of whitespace counts as empty and is never sent.
    if (!this.owner.companyInput.getText().toString().trim().equals(""))
    {
      RequestParams localRequestParams = new RequestParams();
      localRequestParams.put(this.owner.valueText, this.owner.companyInput.getText().toString().trim());
      localRequestParams.put("form_submit", "ok");
      ShopApi.requestMulti(this.owner.getActivity(), "http://www.mall.example/microshop/index.php?act=home&op=member&app_name=android", localRequestParams, new PriceSaveCallback(this));
    }
    else
    {
      Toast.makeText(this.owner.getActivity(), "请完善信息后在点击注册按钮", Toast.LENGTH_SHORT).show();
    }
  }
}
