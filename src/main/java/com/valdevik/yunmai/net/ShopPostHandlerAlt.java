package com.valdevik.yunmai.net;

import android.content.Context;

import com.valdevik.callback.ResultCallback;

/**
 * 会员状态确认后发出表单 POST 请求
 */
class ShopPostHandlerAlt implements ResultCallback {
    private final Context context;
    private final String url;
    private final RequestParams params;
    private final HttpCallback callback;

    ShopPostHandlerAlt(Context context, String url, RequestParams params, HttpCallback callback) {
        this.context = context;
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onResult(String result) {
        ShopApi.getClient(context).post(url, params, callback);
    }
}
