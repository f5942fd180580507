/*
 * Handles the password-change response started by PasswordClickListener and shows the result as a
 * toast in the dialog's activity. The reply is read as JSON, and its str field decides the
 * message. Any text containing 成功 counts as success; everything else is reported as a wrong
 * password. Parse errors and request failures show the generic content-failure toast.
 */
package com.valdevik.yunmai.order;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONObject;

class PasswordCallback extends HttpCallback {

	final PasswordClickListener click;

	PasswordCallback(PasswordClickListener click) {
		this.click = click;
	}

	@Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        try {
            JSONObject result = new JSONObject(content);
            String str = result.getString("str");
            // The outcome depends only on a substring match against the server's message text.
            if (str.contains("成功")) {

                Toast.makeText(this.click.dialog.getActivity(), "修改失败成功", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(this.click.dialog.getActivity(), "密码错误，请重试", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The toast is skipped when the dialog is no longer attached to an activity.
            if (this.click.dialog.getActivity() != null)
                Toast.makeText(this.click.dialog.getActivity(), this.click.dialog.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        if (this.click.dialog.getActivity() != null)
            Toast.makeText(this.click.dialog.getActivity(), this.click.dialog.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

}
