package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * Stand-in for the WeChat SDK and the WeChat app behind it (neither is available here). The
 * app counts as installed with pay support. A sign-in request is answered to the app's
 * &lt;package&gt;.wxapi.WXEntryActivity with a fixed test authorisation code. A pay request is
 * answered unpaid (cancelled) to &lt;package&gt;.wxapi.WXPayEntryActivity when the app declares
 * one; otherwise nothing is paid and nothing answers.
 */
public class WXAPIFactory {
	static final String EXTRA_TYPE = "wx_stand_in_type";
	static final String EXTRA_ERR_CODE = "wx_stand_in_err_code";
	static final String EXTRA_CODE = "wx_stand_in_code";
	static final String EXTRA_STATE = "wx_stand_in_state";
	static final String AUTH_CODE = "wx_test_auth_code";

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new WXApi(context.getApplicationContext() != null ? context.getApplicationContext() : context);
	}

	private static class WXApi implements IWXAPI {
		private final Context context;
		private final Handler handler = new Handler(Looper.getMainLooper());

		WXApi(Context context) {
			this.context = context;
		}

		@Override
		public boolean registerApp(String appId) {
			return true;
		}

		@Override
		public boolean isWXAppSupportAPI() {
			return true;
		}

		@Override
		public int getWXAppSupportAPI() {
			return 0x22000001;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			final Intent intent = new Intent();
			if (req instanceof SendAuth.Req) {
				intent.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
				intent.putExtra(EXTRA_TYPE, "auth");
				intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
				intent.putExtra(EXTRA_CODE, AUTH_CODE);
				intent.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
			} else if (req instanceof PayReq) {
				intent.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
				if (context.getPackageManager().resolveActivity(intent, 0) == null) {
					return true;
				}
				intent.putExtra(EXTRA_TYPE, "pay");
				intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
			} else {
				return false;
			}
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			handler.post(new Runnable() {
				@Override
				public void run() {
					context.startActivity(intent);
				}
			});
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler eventHandler) {
			String type = intent == null ? null : intent.getStringExtra(EXTRA_TYPE);
			BaseResp resp;
			if ("auth".equals(type)) {
				SendAuth.Resp auth = new SendAuth.Resp();
				auth.code = intent.getStringExtra(EXTRA_CODE);
				auth.state = intent.getStringExtra(EXTRA_STATE);
				resp = auth;
			} else if ("pay".equals(type)) {
				resp = new PayResp();
			} else {
				return false;
			}
			resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
			eventHandler.onResp(resp);
			return true;
		}
	}
}
