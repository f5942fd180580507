/*
 * Handles the reply to a verification-code request for the payment password. The request is sent
 * by PayPwdCodeClickListener, and the dialog is reached through owner.owner. If the JSON msg
 * equals the expected "sent" text, that text is shown as a toast. Any other msg, a parse error or
 * a network failure shows a failure toast.
 */
package com.valdevik.yunmai.order;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONObject;

class PayPwdCodeCallback extends HttpCallback
{
  final PayPwdCodeClickListener owner;

  PayPwdCodeCallback(PayPwdCodeClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public void onFailure(Throwable paramThrowable, String paramString)
  {
    super.onFailure(paramThrowable, paramString);
    if (this.owner.owner.getActivity() != null)
      Toast.makeText(this.owner.owner.getActivity(), this.owner.owner.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onFinish()
  {
    super.onFinish();
    // Restores the label and enabled state that PayPwdCodeClickListener changed before sending.
    this.owner.owner.getCodeButton.setText("获取验证码");
    this.owner.owner.getCodeButton.setEnabled(true);
  }

  @Override
  public void onSuccess(String paramString)
  {
    super.onSuccess(paramString);
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      // Success depends on exact string equality, so any change in the server's wording is treated
      // as a failure.
      if (localJSONObject.getString("msg").equals("验证码发送到您的移动电话,此次验证码1分钟内有效!"))
        Toast.makeText(this.owner.owner.getActivity(), "验证码发送到您的移动电话,此次验证码1分钟内有效!",
          Toast.LENGTH_SHORT).show();
      else
        Toast.makeText(this.owner.owner.getActivity(), "发送失败!", Toast.LENGTH_SHORT).show();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      if (this.owner.owner.getActivity() != null)
        Toast.makeText(this.owner.owner.getActivity(), "发送失败!", Toast.LENGTH_SHORT).show();
    }
  }
}
