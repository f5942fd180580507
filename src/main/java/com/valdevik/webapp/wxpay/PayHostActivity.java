/*
 * Screen with a check button. onCreate copies the shared apps.wxApi handle into a field and
 * attaches WxSupportCheckListener, which receives this activity.
 */
package com.valdevik.webapp.wxpay;

import android.app.Activity;
import android.os.Bundle;

import com.valdevik.application.apps;
import com.valdevik.webapp.R;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * 微信支付检查页：查看已安装的微信是否支持支付
 */
public class PayHostActivity extends Activity {

	IWXAPI wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay);
		wxApi = apps.wxApi;
		findViewById(R.id.check_pay_btn).setOnClickListener(new WxSupportCheckListener(this));
	}
}
