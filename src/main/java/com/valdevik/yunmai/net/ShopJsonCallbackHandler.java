/*
 * Sends a GET with null params through ShopRequestHandler once its onResult fires.
 */
package com.valdevik.yunmai.net;

import android.content.Context;

/**
 * 会员状态确认后发出 GET 请求，结果按 JSON 解析
 */
class ShopJsonCallbackHandler extends ShopRequestHandler {
    ShopJsonCallbackHandler(Context context, String url, JsonResponseHandler callback) {
        super(context, url, null, callback, false);
    }
}
