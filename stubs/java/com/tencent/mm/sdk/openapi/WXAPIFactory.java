package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat SDK and the WeChat app behind it (neither is available here). The
 * app counts as installed with pay support. A sign-in request is answered to the app's
 * &lt;package&gt;.wxapi.WXEntryActivity with a fixed test authorisation code. A pay request is
 * not paid and nothing answers it (the app declares no WXPayEntryActivity).
 */
public class WXAPIFactory {
	static final String EXTRA_CODE = "wx_stand_in_code";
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
			if (!(req instanceof SendAuth.Req)) {
				return req instanceof PayReq;
			}
			final Intent intent = new Intent();
			intent.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
			intent.putExtra(EXTRA_CODE, AUTH_CODE);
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
			String code = intent == null ? null : intent.getStringExtra(EXTRA_CODE);
			if (code == null) {
				return false;
			}
			SendAuth.Resp resp = new SendAuth.Resp();
			resp.code = code;
			eventHandler.onResp(resp);
			return true;
		}
	}
}
