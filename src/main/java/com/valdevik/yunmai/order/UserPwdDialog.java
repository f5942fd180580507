/*
 * Dialog for setting or changing the account password. onCreateDialog inflates the form, wires
 * both cancel controls to dismiss, and reads the member_pay_passwd preference to pick change mode
 * (1) or first-set mode (2, which hides the llview container). UserPwdSubmitListener, attached
 * last, reads the three EditTexts and pwdMode directly when clicked and sends the request.
 * UserPwdCallback then uses itemList and itemIndex to mask the matching row.
 */
package com.valdevik.yunmai.order;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.tool.PrefsUtil;

public class UserPwdDialog extends DialogFragment
{
  private final String userUrl = "http://member.example/ecshop/user.php";
  private Button submitButton;
  private Button cancelButton;
  private TextView oldPwdLabel;
  /**
   * Package-private so UserPwdSubmitListener can read the fields; in first-set mode that listener
   * sends oldPwdEdit's text as the new password.
   */
  EditText oldPwdEdit;
  EditText newPwdEdit;
  EditText confirmPwdEdit;
  private String pendingUrl = null;
  ListView itemList;
  /**
   * Adapter position of the row to update; UserPwdCallback subtracts the first visible position to
   * turn it into a child index.
   */
  int itemIndex;
  String pageTitle;
  String fieldKey;
  String mobileNumber;
  // 1: a password already exists, 2: the password is set for the first time
  int pwdMode = 0;
  private LinearLayout oldPwdContainer;

  public UserPwdDialog()
  {
  }

  /**
   * Stores the row position and the list that UserPwdCallback updates after a successful change.
   */
  public UserPwdDialog(int paramInt, ListView paramListView)
  {
    this.itemList = paramListView;
    this.itemIndex = paramInt;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    Dialog localDialog = new Dialog(getActivity(), R.style.DialogStyle);
    LayoutInflater localLayoutInflater = ((LayoutInflater)getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE));
    View localView = localLayoutInflater.inflate(R.layout.fragment_pwd_user_edit, null, false);
    this.submitButton = ((Button)localView.findViewById(R.id.btn_login));
    this.oldPwdEdit = ((EditText)localView.findViewById(R.id.ed_old_pwd));
    this.newPwdEdit = ((EditText)localView.findViewById(R.id.ed_new_pwd));
    this.confirmPwdEdit = ((EditText)localView.findViewById(R.id.ed_pwd_ensure));
    this.oldPwdLabel = ((TextView)localView.findViewById(R.id.tv_old_pwd));
    this.oldPwdContainer = ((LinearLayout)localView.findViewById(R.id.llview));
    this.submitButton.setHint("修改手机号码");
    this.cancelButton = ((Button)localView.findViewById(R.id.btn_cancle));
    this.cancelButton.setOnClickListener(new UserPwdButtonCancelListener(this));
    TextView localTextView = (TextView)localView.findViewById(R.id.tv_cancle);
    localTextView.setOnClickListener(new UserPwdTextCancelListener(this));
    // Any flag other than "1" or "0" leaves pwdMode at 0. The submit listener validates mode 0
    // like first-set mode but builds its parameters like change mode.
    if (PrefsUtil.getString2(getActivity(), "member_pay_passwd").equals("1"))
    {
      this.pwdMode = 1;
      this.oldPwdLabel.setText("当前密码");
    }
    else
    if (PrefsUtil.getString2(getActivity(), "member_pay_passwd").equals("0"))
    {
      this.pwdMode = 2;
      this.oldPwdLabel.setText("设置密码");
      this.oldPwdContainer.setVisibility(View.GONE);
    }
    this.submitButton.setOnClickListener(new UserPwdSubmitListener(this));
    localDialog.setContentView(localView);
    return localDialog;
  }

}
