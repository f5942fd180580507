/*
 * Splash screen. onCreate creates LoginRedirectHandler before starting a background thread that
 * runs SplashDelayTask, so the handler field is set before the task starts. Both objects receive
 * this activity. Resume and pause are reported to push and analytics.
 */
package com.valdevik.webapp;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * 启动页，显示2秒后进入登录
 */
public class ActivityInit extends Activity {

	Handler initHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_init);

		initHandler = new LoginRedirectHandler(this);
		new Thread(new SplashDelayTask(this)).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		cn.jpush.android.api.JPushInterface.onResume(this);
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		cn.jpush.android.api.JPushInterface.onPause(this);
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
}
