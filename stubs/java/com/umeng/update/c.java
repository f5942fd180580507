package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for Umeng's update checker (UmengUpdateAgent, kept under the short name the app
 * calls): c(Context) = update. There is no update server, so nothing is checked or shown.
 */
public class c {
	public static void c(Context context) {
	}
}
