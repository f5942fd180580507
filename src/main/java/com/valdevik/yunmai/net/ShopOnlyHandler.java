package com.valdevik.yunmai.net;

import android.content.Context;

import com.valdevik.callback.ResultCallback;

/**
 * 会员状态确认后发出 GET 请求，结果为字节
 */
class ShopOnlyHandler implements ResultCallback {
    private final Context context;
    private final String url;
    private final ShopFileHandler callback;

    ShopOnlyHandler(Context context, String url, ShopFileHandler callback) {
        this.context = context;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onResult(String result) {
        ShopApi.getClient(context).get(url, callback);
    }
}
