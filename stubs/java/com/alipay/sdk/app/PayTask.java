package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's payment call (a billing service; the SDK is not served by any
 * registry). pay answers unpaid (status 6001, cancelled) unless a test has set the answer with
 * setResult.
 */
public class PayTask {
	static final String UNPAID = "resultStatus={6001};memo={操作已经取消。};result={}";
	private static String result = UNPAID;

	public PayTask(Activity activity) {
	}

	/** For tests only; null restores the unpaid answer. */
	public static void setResult(String answer) {
		result = answer == null ? UNPAID : answer;
	}

	public String pay(String orderInfo) {
		return result;
	}
}
