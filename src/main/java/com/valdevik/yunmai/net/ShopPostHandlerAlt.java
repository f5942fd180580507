/*
 * Passes true for post, so ShopRequestHandler sends these params as a POST on onResult.
 */
package com.valdevik.yunmai.net;

import android.content.Context;

/**
 * 会员状态确认后发出表单 POST 请求
 */
class ShopPostHandlerAlt extends ShopRequestHandler {
    ShopPostHandlerAlt(Context context, String url, RequestParams params, HttpCallback callback) {
        super(context, url, params, callback, true);
    }
}
