package cn.jpush.android.b;

import android.content.Context;

/**
 * Stand-in for the JPush push SDK's interface class (JPushInterface, kept under the short name the
 * app calls). h(Context) = onResume and i(Context) = onPause do nothing; the constants are the
 * push broadcast actions and extras that tool/MyReceiver reads. No push server is reached.
 */
public class f {
	public static final String a = "cn.jpush.android.intent.REGISTRATION";
	public static final String e = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String f = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String g = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	public static final String C = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
	public static final String k_2 = "cn.jpush.android.REGISTRATION_ID";
	public static final String r = "cn.jpush.android.MESSAGE";
	public static final String v_2 = "cn.jpush.android.NOTIFICATION_ID";
	public static final String u = "cn.jpush.android.EXTRA";

	public static void h(Context context) {
	}

	public static void i(Context context) {
	}
}
