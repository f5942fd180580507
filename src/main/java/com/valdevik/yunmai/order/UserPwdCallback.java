/*
 * Handles the server reply to the account password request sent by UserPwdSubmitListener, reaching
 * the dialog through owner.owner. A str containing 成功 shows a success toast and masks the matching
 * list row. Any other str text is shown as a toast, and failures show the generic content_faile
 * message.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONObject;

class UserPwdCallback extends HttpCallback
{
  final UserPwdSubmitListener owner;

  UserPwdCallback(UserPwdSubmitListener owner)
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
  }

  @Override
  public void onSuccess(String paramString)
  {
    super.onSuccess(paramString);
    // Without an attached activity there is nothing to toast or update, so the reply is dropped.
    if (this.owner.owner.getActivity() == null)
      return;
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      if (localJSONObject.getString("str").contains("成功"))
      {
        Toast.makeText(this.owner.owner.getActivity(), "修改成功",
          Toast.LENGTH_SHORT).show();
        // The row is found among the visible children, and the password is never shown.
        View localView = this.owner.owner.itemList.getChildAt(this.owner.owner.itemIndex - this.owner.owner.itemList.getFirstVisiblePosition());
        // For example, itemIndex 5 with first visible position 3 reads child 2; a row scrolled off
        // screen gives null and is left unchanged.
        if (localView != null)
          ((TextView)localView.findViewById(R.id.tv_tv_price)).setText("******");
      }
      else
      {
        Toast.makeText(this.owner.owner.getActivity(), localJSONObject.getString("str"), Toast.LENGTH_SHORT).show();
      }
    }
    catch (Exception localException)
    {
      // Malformed JSON or a missing str field ends up here; the activity was already checked
      // non-null above.
      localException.printStackTrace();
      Toast.makeText(this.owner.owner.getActivity(), this.owner.owner.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
    }
  }
}
