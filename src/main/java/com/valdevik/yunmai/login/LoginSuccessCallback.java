/*
 * Handles the shop server's reply to the WeChat auth post sent by WeChatUserInfoCallback. On
 * success it records the login in preferences and hands off to WeChatUserInfoTask.fetchMemberInfo
 * through the task.task chain. On a parse error or request failure it shows the content_faile
 * message and finishes the hosting activity, so the context reached through the chain must be an
 * Activity.
 */
package com.valdevik.yunmai.login;

import android.app.Activity;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.AppUtils;
import com.valdevik.yunmai.tool.PrefsUtil;

import java.util.Date;
import java.util.Random;

import org.json.JSONObject;

class LoginSuccessCallback extends HttpCallback {
    /**
     * The callback that issued the auth post; its own task field leads to the WeChatUserInfoTask
     * whose context and dialog every step here uses.
     */
    final WeChatUserInfoCallback task;

    LoginSuccessCallback(WeChatUserInfoCallback weChatUserInfoCallback) {
        task = weChatUserInfoCallback;
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        try {
            JSONObject jsonObject = new JSONObject(t);
            Date date = new Date(System.currentTimeMillis());
            // Yields 0 to 7: nextInt -13 gives abs 13, and 13 % 8 = 5; Integer.MIN_VALUE stays
            // negative under abs but is divisible by 8, giving 0.
            PrefsUtil.putInt(task.task.context, "bg_pic", Math.abs(new Random().nextInt()) % 8);
            PrefsUtil.putString(task.task.context, "auth_type", "weixin");
            PrefsUtil.putString(task.task.context, "type", "1");
            PrefsUtil.putString(task.task.context, "session_time", String.valueOf(date.getTime()));
            // getString throws if the reply has no url key, so control lands in the catch before
            // fetchMemberInfo is reached.
            PrefsUtil.putString(task.task.context, "url", jsonObject.getString("url"));
            PrefsUtil.putString(task.task.context, "login_refer", "1");
            task.task.fetchMemberInfo(task.task.context, task.task.dialog);
        } catch (Exception e) {
            e.printStackTrace();
            if (task.task.context != null) {
                Toast.makeText(task.task.context, task.task.context.getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
                ((Activity) task.task.context).finish();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFailure(Throwable error, String message) {
        super.onFailure(error, message);
        if (task.task.context != null) {
            Toast.makeText(task.task.context, task.task.context.getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
            AppUtils.showOrDismissDialog(task.task.context, task.task.dialog, false);
            ((Activity) task.task.context).finish();
        }
    }
}
