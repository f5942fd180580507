/*
 * Receives WeChat SDK callbacks through the shared apps.wxApi handle, both on creation and on each
 * new intent. A successful auth response has its code sent, together with the app credentials, to
 * WeChatAccessTokenTask while a loading dialog shows. Any other request or response just finishes
 * the activity.
 */
package com.valdevik.webapp.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.valdevik.application.apps;
import com.valdevik.yunmai.login.WeChatAccessTokenTask;
import com.valdevik.yunmai.tool.AppUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;

/**
 * 微信回调页：拿到授权code后换取access_token、用户信息并登录，完成后关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	// 微信开放平台的应用id和密钥
	public static final String APP_ID = "wx0valdevik0app";
	static final String APP_SECRET = "vautdrxf0ltm2pnuqrn";

	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dialog = AppUtils.createLoadingDialog(this);
		apps.wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest intent before it is handled.
		setIntent(intent);
		apps.wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only an auth response with an OK code continues. Non-auth responses and any other error
		// code finish at once.
		if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", APP_ID);
			params.put("secret", APP_SECRET);
			params.put("code", ((SendAuth.Resp) resp).code);
			AppUtils.showOrDismissDialog(this, dialog, true);
			new WeChatAccessTokenTask(this, dialog).execute(params);
		} else {
			finish();
		}
	}
}
