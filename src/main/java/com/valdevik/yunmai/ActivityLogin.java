/*
 * Login screen. onCreate binds the account and password fields and a progress view, creates a
 * LoginManager that reports back through onComplete, and gives each button its own click listener
 * class. Login can finish in three ways, each ending in onComplete: the manager's callback, a form
 * returning while a shop_id is stored, or onResume finding login_refer set to 1. onComplete opens
 * MainActivity only when this activity is the root of its task, then sets result 4 and finishes.
 */
package com.valdevik.yunmai;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.tool.LoginManager;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 登录页：账号密码登录、注册、找回密码和第三方登录
 */
public class ActivityLogin extends Activity implements LoginManager.OnCompleteListener {

	// 账号、密码
	EditText userNameEdit, passwordEdit;

	// 登录中
	RelativeLayout progressView;

	LoginManager progressHelper;

	Resources resources;

	final UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.login");

	// QQ互联的应用id和key（QQ登录尚未开通）
	String qqAppId = "";
	String qqAppKey = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		resources = getResources();

		userNameEdit = (EditText) findViewById(R.id.ed_user);
		passwordEdit = (EditText) findViewById(R.id.ed_pwd);
		progressView = (RelativeLayout) findViewById(R.id.rl_pb);

		// The listener is set right after construction, so the manager's completion reaches
		// onComplete.
		progressHelper = new LoginManager(this, progressView);
		progressHelper.setListener(this);

		findViewById(R.id.btn_login).setOnClickListener(new LoginClickListener(this));
		findViewById(R.id.iv_close).setOnClickListener(new LoginCloseListener(this));
		findViewById(R.id.tv_insert).setOnClickListener(new RegisterClickListener(this));
		findViewById(R.id.tv_forget).setOnClickListener(new SetPasswordClickListener(this));
		findViewById(R.id.iv_qq).setOnClickListener(new QqLoginClickListener(this));
		findViewById(R.id.iv_xinlang).setOnClickListener(new SinaLoginClickListener(this));
		findViewById(R.id.iv_weixin).setOnClickListener(new WeChatLoginClickListener(this));
	}

	/**
	 * 登录完成：从启动页进入时打开主页，否则把结果4交给打开登录的页面
	 */
	@Override
	public void onComplete() {
		// When no activity sits below this one in the task, MainActivity is started so finishing
		// does not leave the task empty.
		if (isTaskRoot()) {
			startActivity(new Intent(this, MainActivity.class));
		}
		setResult(4);
		finish();
	}

	/**
	 * 注册、找回密码的表单返回时已登录：与账号密码登录一样继续
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request or result code is accepted here; only a non-empty stored shop_id decides.
		if (!PrefsUtil.getString2(this, "shop_id").equals("")) {
			onComplete();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
		MobclickAgent.onResume(this);
		// 微信登录在WXEntryActivity里完成，回到这里时继续
		if (PrefsUtil.getString2(this, "login_refer").equals("1")) {
			// The flag is cleared before onComplete, so a later resume does not complete the login
			// a second time.
			PrefsUtil.putString(this, "login_refer", "");
			onComplete();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
		MobclickAgent.onPause(this);
	}
}
