/*
 * Static helpers over one private SharedPreferences file named "yunmai". Reads return "" or 0 when
 * a key is missing, and writes use commit(), which writes synchronously before returning.
 */
package com.valdevik.yunmai.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的帐号与店铺信息（一个 SharedPreferences 文件）
 */
public class PrefsUtil {
    private static final String PREFS_NAME = "yunmai";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** 未保存时返回 "" */
    public static String getString2(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    /**
     * Delegates to getString2, so both names share the "" default.
     */
    public static String getString(Context context, String key) {
        return getString2(context, key);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }
}
