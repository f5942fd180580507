package com.valdevik.yunmai.net;

import android.content.Context;

import com.valdevik.callback.ResultCallback;

/**
 * 会员状态确认后发出 GET 请求，结果按 JSON 解析
 */
class ShopJsonCallbackHandler implements ResultCallback {
    private final Context context;
    private final String url;
    private final JsonResponseHandler callback;

    ShopJsonCallbackHandler(Context context, String url, JsonResponseHandler callback) {
        this.context = context;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onResult(String result) {
        ShopApi.getClient(context).get(url, callback);
    }
}
