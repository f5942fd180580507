/*
 * Final step of the WeChat login: handles the member-info GET issued by
 * WeChatUserInfoTask.fetchMemberInfo. onStart dismisses the progress dialog. A parsed reply is
 * stored through AppUtils.saveMemberInfo and the activity finishes with result code 4, while a
 * parse error or request failure finishes it without setting that result.
 */
package com.valdevik.yunmai.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

class MemberInfoCallback extends HttpCallback {
    final WeChatUserInfoTask task;
    private final Context context;
    private final Dialog dialog;

    MemberInfoCallback(WeChatUserInfoTask weChatUserInfoTask, Context context, Dialog dialog) {
        task = weChatUserInfoTask;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String t) {
        // The toast is shown before parsing, so it appears even when the body is not valid JSON.
        Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
        try {
            JSONObject jsonObject = new JSONObject(t);
            AppUtils.saveMemberInfo(context, jsonObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
            ((Activity) context).finish();
            return;
        }
        ((Activity) context).setResult(4);
        ((Activity) context).finish();
    }

    @Override
    public void onFailure(Throwable error, String message) {
        super.onFailure(error, message);
        if (task.context != null) {
            Toast.makeText(task.context, task.context.getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
            ((Activity) context).finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AppUtils.showOrDismissDialog(task.context, dialog, false);
    }
}
