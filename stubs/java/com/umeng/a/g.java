package com.umeng.a;

import android.content.Context;

/**
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent, kept under the short name the
 * app calls): b(Context) = onResume, a(Context) = onPause, a(String) = onPageStart,
 * b(String) = onPageEnd. Nothing is counted or sent.
 */
public class g {
	public static void a(Context context) {
	}

	public static void b(Context context) {
	}

	public static void a(String page) {
	}

	public static void b(String page) {
	}
}
