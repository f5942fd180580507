/*
 * Decides from the member page's JSON whether a session exists. A non-empty member_id means signed
 * in, and listener gets "1". Otherwise a login runs on a new thread with the listener. A failed
 * request gives the listener "0".
 */
package com.valdevik.yunmai.net;

import android.content.Context;

import com.valdevik.callback.ResultCallback;

import org.json.JSONObject;

/**
 * 会员页面（act=apps&op=member）的回调：服务器已不认识当前会话时，
 * 在后台线程用保存的帐号重新登录（ShopApi.login），然后交给 listener 发出真正的请求
 */
class MemberResponseHandler extends HttpCallback {
    private final Context context;
    private final ResultCallback listener;

    MemberResponseHandler(Context context, ResultCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        boolean signedIn = false;
        try {
            // Unparseable content, null content or a missing member_id all count as not signed in;
            // for example {"member_id":""} gives false.
            signedIn = !new JSONObject(content.trim()).optString("member_id", "").equals("");
        } catch (Exception e) {
            signedIn = false;
        }
        if (signedIn) {
            listener.onResult("1");
        } else {
            // ShopApi.login 是同步的网络请求，不能在主线程执行
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ShopApi.login(context, listener);
                }
            }).start();
        }
    }

    @Override
    protected void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        // 会员页面不可用时仍然发出请求，由请求自己的回调报告结果
        listener.onResult("0");
    }
}
