package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for Umeng's update checker. There is no update server, so nothing is checked or shown.
 */
public class UmengUpdateAgent {
	public static void update(Context context) {
	}
}
