/*
 * Sends params as a GET query through ShopRequestHandler once its onResult fires, post being
 * false.
 */
package com.valdevik.yunmai.net;

import android.content.Context;

/**
 * 会员状态确认后发出 GET 请求（参数拼在查询串后）
 */
class ShopGetHandler extends ShopRequestHandler {
    ShopGetHandler(Context context, String url, RequestParams params, HttpCallback callback) {
        super(context, url, params, callback, false);
    }
}
