/*
 * Defers an HTTP request until a ResultCallback result arrives: the constructor captures target,
 * params, callback and method, and onResult sends them through ShopApi's client. The subclasses
 * shown only fix these arguments.
 */
package com.valdevik.yunmai.net;

import android.content.Context;

import com.valdevik.callback.ResultCallback;

/**
 * 会员状态确认后发出真正的请求：GET（参数拼在查询串后），或 POST（含文件时为 multipart/form-data）
 */
class ShopRequestHandler implements ResultCallback {
    private final Context context;
    private final String url;
    private final RequestParams params;
    private final HttpCallback callback;
    private final boolean post;

    ShopRequestHandler(Context context, String url, RequestParams params, HttpCallback callback, boolean post) {
        this.context = context;
        this.url = url;
        this.params = params;
        this.callback = callback;
        this.post = post;
    }

    @Override
    public void onResult(String result) {
        if (post) {
            ShopApi.getClient(context).post(url, params, callback);
        } else {
            ShopApi.getClient(context).get(url, params, callback);
        }
    }
}
