/*
 * Handles a server reply for an owner of type SubmitClickListener, reaching the dialog through
 * that owner's dialog field. On success it shows a toast and writes the newly entered mobile
 * number into the list row at the dialog's listPosition.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONObject;

class PayPwdVerifyCallback extends HttpCallback {
	final SubmitClickListener owner;

	PayPwdVerifyCallback(SubmitClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(Throwable paramThrowable, String paramString) {
		super.onFailure(paramThrowable, paramString);
		// The activity check keeps the failure toast from being made after the dialog has been
		// detached.
		if (this.owner.dialog.getActivity() != null)
			Toast.makeText(this.owner.dialog.getActivity(), this.owner.dialog.getActivity()
					.getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

	@Override
	public void onSuccess(String paramString) {
		super.onSuccess(paramString);
		try {
			JSONObject localJSONObject = new JSONObject(paramString);
			// Only two replies are acted on: a str exactly equal to 验证码不正确 is echoed as a toast,
			// and any str containing 成功 updates the row; any other text is ignored silently.
			if (localJSONObject.getString("str").equals("验证码不正确"))
				Toast.makeText(this.owner.dialog.getActivity(), "验证码不正确",
						Toast.LENGTH_SHORT).show();
			else if (localJSONObject.getString("str").contains("成功")) {
				Toast.makeText(this.owner.dialog.getActivity(), "修改成功",
						Toast.LENGTH_SHORT).show();
				((TextView) this.owner.dialog.listView.getChildAt(this.owner.dialog.listPosition)
						.findViewById(R.id.tv_tv_price)).setText(this.owner.dialog.mobileInput.getText()
						.toString().trim());
			}
		} catch (Exception localException) {
			// Malformed JSON, a missing str field or a null row view all land here and show the
			// generic failure toast.
			localException.printStackTrace();
			if (this.owner.dialog.getActivity() != null)
				Toast.makeText(this.owner.dialog.getActivity(), this.owner.dialog.getActivity()
						.getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT)
						.show();
		}
	}
}
