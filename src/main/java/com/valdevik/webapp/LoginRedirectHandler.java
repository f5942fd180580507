/*
 * On any message, whatever its content, opens ActivityLogin and finishes the ActivityInit it
 * holds, so the init screen does not stay behind the login screen.
 */
package com.valdevik.webapp;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.valdevik.yunmai.ActivityLogin;

/**
 * 登录转换
 * 
 *
 */
class LoginRedirectHandler extends Handler {

	final ActivityInit activity;

	LoginRedirectHandler(ActivityInit activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		Intent login = new Intent(activity, ActivityLogin.class);
		activity.startActivity(login);
		activity.finish();
	}

}
