package com.valdevik.yunmai.net;

import android.content.Context;

import com.valdevik.callback.ResultCallback;

/**
 * 会员状态确认后发出 GET 请求，结果为文本
 */
class ShopStringHandler implements ResultCallback {
    private final Context context;
    private final String url;
    private final HttpCallback callback;

    ShopStringHandler(Context context, String url, HttpCallback callback) {
        this.context = context;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onResult(String result) {
        ShopApi.getClient(context).get(url, callback);
    }
}
