/*
 * Second step of the QQ login, handling the shop server's reply to the auth post. A reply whose
 * message field contains "success" counts as a login: session and login fields are saved through
 * PrefsUtil, and member info loading starts on the login activity's progressHelper. Any other
 * message, or a JSON parse error, shows a failure toast and hides the progress view. A request
 * failure does the same, but only while the login activity is non-null.
 */
package com.valdevik.yunmai;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.PrefsUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

class ServerAuthCallback extends HttpCallback {
	final QqLoginCallback parent;
	private final List userInfo;

	ServerAuthCallback(QqLoginCallback parent, List userInfo) {
		this.parent = parent;
		this.userInfo = userInfo;
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		try {
			JSONObject json=new JSONObject(t);
			String msg = json.getString("message");
			// This is a substring match, so any message that contains "success" is treated as a
			// login.
			if (msg.contains("success")) {
				String url = json.getString("url");
				Date date = new Date(System.currentTimeMillis());
				// session_time holds the current epoch milliseconds as a decimal string.
				PrefsUtil.putString(this.parent.owner.parentListener.loginActivity,"session_time", String.valueOf(date.getTime()));
				PrefsUtil.putString(this.parent.owner.parentListener.loginActivity,"auth_type","qq");
				PrefsUtil.putString(this.parent.owner.parentListener.loginActivity,"login_type","android_qq");
				PrefsUtil.putString(this.parent.owner.parentListener.loginActivity,"type","1");
				// openid is read from the first user info map, the same map QqLoginCallback used
				// to build the request.
				PrefsUtil.putString(this.parent.owner.parentListener.loginActivity,"openid", (String)((HashMap)userInfo.get(0)).get("openid"));
				// Stores a random background index taken as the remainder by 8 of a random int's
				// absolute value.
				PrefsUtil.putInt(this.parent.owner.parentListener.loginActivity,"bg_pic",Math.abs(new Random().nextInt()) % 8);
				PrefsUtil.putString(this.parent.owner.parentListener.loginActivity,"url",url);
				this.parent.owner.parentListener.loginActivity.progressHelper.loadMemberInfo();
			} else {
				Toast.makeText(this.parent.owner.parentListener.loginActivity,this.parent.owner.parentListener.loginActivity.resources.getString(R.string.content_faile),Toast.LENGTH_SHORT).show();
				this.parent.owner.parentListener.loginActivity.progressView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this.parent.owner.parentListener.loginActivity,this.parent.owner.parentListener.loginActivity.resources.getString(R.string.content_faile),Toast.LENGTH_SHORT).show();
			this.parent.owner.parentListener.loginActivity.progressView.setVisibility(View.GONE);
		}
	}

	/**
	 * Unlike the other callbacks, onStart here skips the superclass call and does nothing.
	 */
	@Override
	public void onStart() {
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		if (this.parent.owner.parentListener.loginActivity != null) {
			Toast.makeText(this.parent.owner.parentListener.loginActivity,this.parent.owner.parentListener.loginActivity.resources.getString(R.string.content_faile),Toast.LENGTH_SHORT).show();
			this.parent.owner.parentListener.loginActivity.progressView.setVisibility(View.GONE);
		}
	}

}
