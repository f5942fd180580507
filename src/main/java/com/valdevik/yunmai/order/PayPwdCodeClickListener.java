/*
 * Requests a verification code for changing the payment password. The phone number is read from
 * the tv_tv_price TextView of the dialog list's second child. Only an 11-character value is sent
 * as mobile_id, and PayPwdCodeCallback handles the reply.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

class PayPwdCodeClickListener implements View.OnClickListener
{
  final PayPwdDialog owner;

  PayPwdCodeClickListener(PayPwdDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View paramView)
  {
    // Only the length is checked, not whether the characters are digits. getChildAt(1) returns
    // null if the second row is not laid out.
    if ((((TextView)this.owner.itemList.getChildAt(1).findViewById(R.id.tv_tv_price)).getText() != null) && (((TextView)this.owner.itemList.getChildAt(1).findViewById(R.id.tv_tv_price)).getText().toString().length() == 11))
    {
      // The button is disabled before sending so that repeated taps cannot send extra requests.
      // PayPwdCodeCallback restores it.
      this.owner.getCodeButton.setText("请等待...");
      this.owner.getCodeButton.setEnabled(false);
      RequestParams localRequestParams = new RequestParams();
      localRequestParams.put("mobile_id", ((TextView)this.owner.itemList.getChildAt(1).findViewById(R.id.tv_tv_price)).getText().toString());
      ShopApi.requestMulti(this.owner.getActivity(), "http://www.mall.example/microshop/index.php?act=home&op=get_mobile_code&randcode_type=confirm_paypassword_randcode&app_name=android", localRequestParams, new PayPwdCodeCallback(this));
    }
    else
    {
      Toast.makeText(this.owner.getActivity(), "请在个人资料完善手机号信息,在修改支付密码",
        Toast.LENGTH_SHORT).show();
    }
  }
}
