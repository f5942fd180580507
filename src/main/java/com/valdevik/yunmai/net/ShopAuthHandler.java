package com.valdevik.yunmai.net;

import android.content.Context;

import com.valdevik.callback.ResultCallback;

/**
 * 会员状态确认后发出 POST 请求，结果按 JSON 解析
 */
class ShopAuthHandler implements ResultCallback {
    private final Context context;
    private final String url;
    private final RequestParams params;
    private final JsonResponseHandler callback;

    ShopAuthHandler(Context context, String url, RequestParams params, JsonResponseHandler callback) {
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
