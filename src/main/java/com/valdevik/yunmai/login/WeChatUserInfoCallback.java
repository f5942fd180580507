/*
 * Second-stage handler of the WeChat login. It answers a GET to the shop's logout URL issued by
 * WeChatUserInfoTask, ignoring that reply's body. It then copies fields from the stored WeChat
 * user-info JSON into the shared RequestParams and posts them to the shop auth endpoint with a
 * LoginSuccessCallback that holds this object. A failed GET shows an error toast and dismisses the
 * dialog.
 */
package com.valdevik.yunmai.login;

import android.app.Activity;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.AppUtils;
import com.valdevik.yunmai.tool.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

class WeChatUserInfoCallback extends HttpCallback {
    final WeChatUserInfoTask task;
    /**
     * Raw user-info reply from the WeChat userinfo request; it is both parsed here and sent whole
     * as info.
     */
    private final String resultJson;
    private final RequestParams params;

    WeChatUserInfoCallback(WeChatUserInfoTask weChatUserInfoTask, String resultJson, RequestParams params) {
        task = weChatUserInfoTask;
        this.resultJson = resultJson;
        this.params = params;
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        try {
            JSONObject jsonObject = new JSONObject(resultJson);
            params.put("openid", jsonObject.getString("openid"));
            // The preference key openid receives the unionid, while the openid field posted below
            // keeps the real openid.
            PrefsUtil.putString(task.context, "openid", jsonObject.getString("unionid"));
            params.put("figureurl", jsonObject.getString("headimgurl"));
            params.put("nickname", jsonObject.getString("nickname"));
            params.put("sex", jsonObject.getString("sex"));
            params.put("unionid", jsonObject.getString("unionid"));
            params.put("info", resultJson);
            params.put("auth_type", "weixin");
            params.put("login_type", "android_wx");
        } catch (JSONException e1) {
            e1.printStackTrace();
            ((Activity) task.context).finish();
            return;
        }
        ShopApi.postWithDefaultClient(task.context
                ,"https://www.shop.example/shop/index.php?act=apps&op=auth&app_name=android",params
        ,new LoginSuccessCallback(this));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFailure(Throwable error, String message) {
        super.onFailure(error, message);
        if (task.context != null) {
            Toast.makeText(task.context, task.context.getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
        }
        AppUtils.showOrDismissDialog(task.context, task.dialog, false);
    }
}
