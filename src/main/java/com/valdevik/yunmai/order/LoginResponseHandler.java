/*
 * Reads the login reply as JSON. A "resultcode" of "200" stores the returned "uid" in preferences
 * and shows one toast, and any other code shows a different toast. Bad JSON and failed requests
 * both show the content_faile string, but only while the fragment has an activity.
 */
package com.valdevik.yunmai.order;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.PrefsUtil;

import org.json.JSONObject;

class LoginResponseHandler extends HttpCallback {

	final LoginSubmitListener listener;

	LoginResponseHandler(LoginSubmitListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try {
			JSONObject json = new JSONObject(content);
			// A reply without resultcode, or a "200" reply without uid, makes getString throw and
			// ends in the catch block below.
			if (json.getString("resultcode").equals("200")) {

				PrefsUtil.putString(listener.fragment.getActivity(), "uid",
						json.getString("uid"));
				Toast.makeText(listener.fragment.getActivity(), "登录成功",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(listener.fragment.getActivity(), "请输入正确帐号和密码",
						Toast.LENGTH_SHORT).show();
			}

		} catch (Exception e) {
			e.printStackTrace();
			// getActivity returns null once the fragment is detached, so the toast is skipped
			// then.
			if (listener.fragment.getActivity() != null) {
				Toast.makeText(
						listener.fragment.getActivity(),
						listener.fragment.getActivity().getResources()
								.getString(R.string.content_faile),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		if (listener.fragment.getActivity() != null) {
			Toast.makeText(
					listener.fragment.getActivity(),
					listener.fragment.getActivity().getResources()
							.getString(R.string.content_faile),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

}
