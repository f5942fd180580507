/*
 * Handles a click on the send-code button. The phone number comes from mobileEdit or, without it,
 * from the stored member_mobile preference, and an empty number stops with a toast. Otherwise the
 * request address and parameters are built from the owning view's url, emailEdit and register
 * flag. The button is disabled with a waiting label before the request, and SendCodeCallback
 * restores it. A url equal to none of the listed addresses sends nothing.
 */
package com.valdevik.yunmai.view;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.AppUtils;
import com.valdevik.yunmai.tool.PrefsUtil;

class SendCodeClickListener implements View.OnClickListener {
	final InputItemView inputView;

	SendCodeClickListener(InputItemView inputitemview) {
		inputView = inputitemview;
	}

	public void onClick(View view) {
		String phone;
		if (inputView.mobileEdit != null) {
			phone = inputView.mobileEdit.getEditText().getText().toString().trim();
		} else {
			phone = PrefsUtil.getString2(inputView.getContext(), "member_mobile");
		}
		// Covers both a null and an empty stored value; the toast tells the user to fill in the
		// phone number or to complete the profile.
		if (phone == null || phone.equals("")) {
			if (inputView.mobileEdit != null) {
				Toast.makeText(inputView.context, "请填写手机号码,再获取验证码", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(inputView.context, "请完善好个人资料,再获取验证码", Toast.LENGTH_SHORT).show();
			}
		} else {
			RequestParams requestparams = new RequestParams();
			if (inputView.url.equals("http://www.shop.example/shop/index.php?act=sms&op=sendVerifyCode&app_name=android")
					|| inputView.url.equals("http://www.shop.example/microshop/index.php?act=home&op=get_mobile_code&randcode_type=confirm_paypassword_randcode&app_name=android")
					|| inputView.url.equals("http://www.shop.example/microshop/index.php?act=home&op=get_mobile_code&randcode_type=withdraw_randcode&app_name=android")
					|| inputView.url.equals("http://www.shop.example/maishop/index.php?act=sms&op=sendVerifyCode&app_name=android")
					|| inputView.url.equals("http://www.shop.example/shop/index.php?act=sms&op=sendVerifyCode&app_name=android")) {
				// Disabled before the request so repeated taps can't send it twice.
				inputView.codeButton.setText("请等待...");
				inputView.codeButton.setEnabled(false);
				// Pay-password and withdraw codes always go to the stored member mobile with token
				// verification, ignoring any number typed in mobileEdit.
				if (inputView.url.equals("http://www.shop.example/microshop/index.php?act=home&op=get_mobile_code&randcode_type=confirm_paypassword_randcode&app_name=android")
						|| inputView.url.equals("http://www.shop.example/microshop/index.php?act=home&op=get_mobile_code&randcode_type=withdraw_randcode&app_name=android")) {
					requestparams.put("mobile_id", PrefsUtil.getString2(inputView.getContext(), "member_mobile"));
					inputView.requestUrl = "http://www.shop.example/shop/index.php?act=sms&op=sendVerifyCode&app_name=android&mobile=" + PrefsUtil.getString2(inputView.getContext(), "member_mobile");
					requestparams.put("user_name", PrefsUtil.getString2(inputView.getContext(), "member_mobile"));
					requestparams.put("verify_type", "token");
				}  else {
					// For email the request goes to url itself. An invalid address restores the
					// button and returns before any request is made.
					if (inputView.emailEdit != null) {
						inputView.requestUrl = inputView.url;
						if (!AppUtils.isEmail(inputView.emailEdit.getEditText().getText().toString().trim())) {
							Toast.makeText(inputView.context, "邮箱格式不正确", Toast.LENGTH_SHORT).show();
							inputView.codeButton.setText(inputView.context.getResources().getString(R.string.getemailcode));
							inputView.codeButton.setEnabled(true);
							return;
						} else {
							requestparams.put("user_name", inputView.emailEdit.getEditText().getText().toString().trim());
							requestparams.put("verify_type", "register");
						}
					} else {
						// Phone flows append the number to the shop sms address and take
						// verify_type from the register flag; for example, register false sends
						// getpwd.
						inputView.requestUrl = "http://www.shop.example/shop/index.php?act=sms&op=sendVerifyCode&app_name=android&mobile=" + phone;
						requestparams.put("user_name", phone);
						if (inputView.register) {
							requestparams.put("verify_type", "register");
						} else {
							requestparams.put("verify_type", "getpwd");
						}
						requestparams.build();
					}
				}
				// The callback is an inner instance of the owning view, so it can update that
				// view's codeButton and show toasts with its context.
				ShopApi.requestPost(inputView.context, inputView.requestUrl, requestparams, inputView.new SendCodeCallback());
			}
		}
	}
}
