/*
 * Handles the server reply to a pay-password request from PayPwdDialog, showing a toast for
 * failures and for the reply's result text.
 */
package com.valdevik.yunmai.order;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONObject;

class PayPwdResultCallback extends HttpCallback
{
  final PayPwdDialog owner;
  /**
   * Copied from submitPassword's first argument: 0 ignores the reply, 1 parses it, and any other
   * value does nothing on success.
   */
  private final int requestType;

  PayPwdResultCallback(PayPwdDialog owner, int paramInt)
  {
    this.owner = owner;
    this.requestType = paramInt;
  }

  @Override
  public void onFailure(Throwable paramThrowable, String paramString)
  {
    super.onFailure(paramThrowable, paramString);
    // getActivity() is null once the dialog is detached, so the toast is made only while an
    // activity is still attached.
    if (this.owner.getActivity() != null)
      Toast.makeText(this.owner.getActivity(), this.owner.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onFinish()
  {
    super.onFinish();
  }

  @Override
  public void onSuccess(String paramString)
  {
    super.onSuccess(paramString);
    try
    {
      if (this.requestType == 0)
        return;
      if (this.requestType == 1)
      {
        JSONObject localJSONObject = new JSONObject(paramString);
        // The reply must be JSON with a str field; text containing 成功 gives a fixed success toast,
        // and any other text is shown as it is.
        if (localJSONObject.getString("str").contains("成功"))
          Toast.makeText(this.owner.getActivity(), "修改支付密码成功",
            Toast.LENGTH_SHORT).show();
        else
          Toast.makeText(this.owner.getActivity(), localJSONObject.getString("str"), Toast.LENGTH_SHORT).show();
      }
    }
    catch (Exception localException)
    {
      // Malformed JSON or a missing str field ends up here and shows the generic content_faile
      // message.
      localException.printStackTrace();
      if (this.owner.getActivity() != null)
        Toast.makeText(this.owner.getActivity(), this.owner.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
    }
  }
}
