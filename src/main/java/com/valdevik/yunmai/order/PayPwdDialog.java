/*
 * Dialog for setting or changing the pay password. onCreateDialog inflates the form, wires the
 * text and button cancel controls, the get-code button and the submit button to small listener
 * classes, and reads the stored member_pay_passwd flag. That flag picks change mode (old password
 * shown) or first-set mode (old password hidden). The submit listener calls submitPassword, which
 * validates the fields in order and, if every check passes, posts them through
 * ShopApi.requestMulti with a PayPwdResultCallback that reports the outcome.
 */
package com.valdevik.yunmai.order;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.PrefsUtil;

public class PayPwdDialog extends DialogFragment
{
  private final String userUrl = "http://member.example/ecshop/user.php";
  private TextView newPwdLabel;
  private TextView confirmPwdLabel;
  private Button submitButton;
  private Button cancelButton;
  private EditText oldPwdEdit;
  private EditText newPwdEdit;
  private EditText confirmPwdEdit;
  private EditText codeEdit;
  private String pendingUrl = null;
  /**
   * List from the calling screen; submitPassword reads the tv_tv_price text of its second visible
   * child to check the phone number length.
   */
  ListView itemList;
  int itemIndex;
  String pageTitle;
  String fieldKey;
  String mobileNumber;
  Button getCodeButton;
  private TextView oldPwdLabel;
  // 1: a pay password already exists, 2: the pay password is set for the first time
  int pwdMode = 0;

  /**
   * The no-argument constructor leaves itemList null, which makes submitPassword skip the
   * phone-number length check.
   */
  public PayPwdDialog()
  {
  }

  public PayPwdDialog(ListView paramListView)
  {
    this.itemList = paramListView;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    Dialog localDialog = new Dialog(getActivity(), R.style.DialogStyle);
    LayoutInflater localLayoutInflater = ((LayoutInflater)getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE));
    View localView = localLayoutInflater.inflate(R.layout.fragment_pwd_edit, null, false);
    this.newPwdLabel = ((TextView)localView.findViewById(R.id.tv_new_pwd));
    this.confirmPwdLabel = ((TextView)localView.findViewById(R.id.tv_pwd_ensure));
    this.oldPwdLabel = ((TextView)localView.findViewById(R.id.tv_old_pwd));
    this.submitButton = ((Button)localView.findViewById(R.id.btn_login));
    this.oldPwdEdit = ((EditText)localView.findViewById(R.id.ed_old_pwd));
    this.newPwdEdit = ((EditText)localView.findViewById(R.id.ed_new_pwd));
    this.confirmPwdEdit = ((EditText)localView.findViewById(R.id.ed_pwd_ensure));
    this.codeEdit = ((EditText)localView.findViewById(R.id.ed_code));
    this.cancelButton = ((Button)localView.findViewById(R.id.btn_cancle));
    this.getCodeButton = ((Button)localView.findViewById(R.id.btn_getcode));
    TextView localTextView = (TextView)localView.findViewById(R.id.tv_cancle);
    localTextView.setOnClickListener(new PayPwdTextCancelListener(this));
    this.getCodeButton.setOnClickListener(new PayPwdCodeClickListener(this));
    this.cancelButton.setOnClickListener(new PayPwdButtonCancelListener(this));
    this.submitButton.setOnClickListener(new PayPwdSubmitListener(this));
    // Any flag other than "1" or "0" leaves pwdMode at 0 and the layout's default visibility and
    // labels; submitPassword then sends a request with no password fields.
    if (PrefsUtil.getString2(getActivity(), "member_pay_passwd").equals("1"))
    {
      this.pwdMode = 1;
      this.oldPwdEdit.setVisibility(View.VISIBLE);
      this.oldPwdLabel.setVisibility(View.VISIBLE);
      this.newPwdLabel.setText("新密码");
      this.confirmPwdLabel.setText("确认密码");
    }
    else
    if (PrefsUtil.getString2(getActivity(), "member_pay_passwd").equals("0"))
    {
      this.pwdMode = 2;
      // First-set mode hides both the old-password field and its label, so only the new, confirm
      // and code fields stay on screen.
      this.oldPwdEdit.setVisibility(View.GONE);
      this.oldPwdLabel.setVisibility(View.GONE);
      this.confirmPwdLabel.setText("确认密码");
      this.newPwdLabel.setText("设置密码");
    }
    localDialog.setContentView(localView);
    return localDialog;
  }

  /**
   * paramInt selects the request kind. With 0, the phone and empty-field checks and every password
   * parameter are skipped. Any other value, such as the 1 passed by the submit listener, runs
   * every check. paramString1 is the endpoint URL.
   */
  public void submitPassword(int paramInt, String paramString1)
  {
    // Checks run in order and stop at the first failure: phone length, then blank fields, then
    // matching passwords. The phone check expects exactly 11 characters in the second visible row,
    // so a 10-digit number shows the complete-your-profile toast.
    if ((paramInt != 0) && (this.itemList != null) && (((TextView)this.itemList.getChildAt(1).findViewById(R.id.tv_tv_price)).getText().length() != 11))
    {
      Toast.makeText(getActivity(), "请在个人资料完善手机号信息,在修改支付密码",
        Toast.LENGTH_SHORT).show();
    }
    else if ((paramInt != 0) && ((this.newPwdEdit.getText().toString().trim().equals("")) || (this.confirmPwdEdit.getText().toString().trim().equals("")) || (this.codeEdit.getText().toString().trim().equals(""))))
    {
      // Reached when the new, confirm or code field is blank after trimming; the old-password
      // field is not checked here, even in change mode.
      Toast.makeText(getActivity(), "请完善信息后在点击提交按钮",
        Toast.LENGTH_SHORT).show();
    }
    else if (!this.confirmPwdEdit.getText().toString().equals(this.newPwdEdit.getText().toString()))
    {
      // The match compares untrimmed text, so "abc " against "abc" is rejected even though the
      // request later sends trimmed values; this check also runs when paramInt is 0.
      Toast.makeText(getActivity(), "确认密码和新密码要一致",
        Toast.LENGTH_SHORT).show();
    }
    else
    {
      RequestParams localRequestParams = new RequestParams();
      if (paramInt != 0) {
        // Change mode sends the old password as orig_pay_password together with the new password,
        // the confirmation and the mobile code.
        if (this.pwdMode == 1)
        {
          localRequestParams.put("orig_pay_password", this.oldPwdEdit.getText().toString().trim());
          localRequestParams.put("new_pay_password", this.newPwdEdit.getText().toString().trim());
          localRequestParams.put("mobile_code", this.codeEdit.getText().toString().trim());
          localRequestParams.put("confirm_pay_password", this.confirmPwdEdit.getText().toString().trim());
          localRequestParams.put("form_submit", "ok");
        }
        else if (this.pwdMode == 2)
        {
          // First-set mode sends the same fields as change mode except orig_pay_password.
          localRequestParams.put("new_pay_password", this.newPwdEdit.getText().toString().trim());
          localRequestParams.put("confirm_pay_password", this.confirmPwdEdit.getText().toString().trim());
          localRequestParams.put("mobile_code", this.codeEdit.getText().toString().trim());
          localRequestParams.put("form_submit", "ok");
        }
      }
      // The callback is given paramInt so it can tell which kind of request produced the reply.
      ShopApi.requestMulti(getActivity(), paramString1, localRequestParams, new PayPwdResultCallback(this, paramInt));
    }
  }

}
