/*
 * Sends a GET with null params through ShopRequestHandler once its onResult fires.
 */
package com.valdevik.yunmai.net;

import android.content.Context;

/**
 * 会员状态确认后发出 GET 请求，结果为文本
 */
class ShopStringHandler extends ShopRequestHandler {
    ShopStringHandler(Context context, String url, HttpCallback callback) {
        super(context, url, null, callback, false);
    }
}
