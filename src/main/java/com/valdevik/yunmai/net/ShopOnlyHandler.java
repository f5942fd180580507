/*
 * Sends a GET with null params once onResult fires, handing the body to a ShopFileHandler.
 */
package com.valdevik.yunmai.net;

import android.content.Context;

/**
 * 会员状态确认后发出 GET 请求，结果为字节
 */
class ShopOnlyHandler extends ShopRequestHandler {
    ShopOnlyHandler(Context context, String url, ShopFileHandler callback) {
        super(context, url, null, callback, false);
    }
}
