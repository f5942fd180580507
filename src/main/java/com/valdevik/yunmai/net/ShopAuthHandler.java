/*
 * Sends the stored params as a POST through ShopRequestHandler once its onResult fires.
 */
package com.valdevik.yunmai.net;

import android.content.Context;

/**
 * 会员状态确认后发出 POST 请求，结果按 JSON 解析
 */
class ShopAuthHandler extends ShopRequestHandler {
    ShopAuthHandler(Context context, String url, RequestParams params, JsonResponseHandler callback) {
        super(context, url, params, callback, true);
    }
}
