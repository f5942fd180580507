/*
 * Handles the member-info step of LoginManager's login flow: the JSON is saved through AppUtils, a
 * success toast is shown and the optional listener is told the login is complete. Any exception on
 * that path, invalid JSON included, goes to onFailure, which reports the generic failure text
 * through owner.showFailure.
 */
package com.valdevik.yunmai.tool;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONObject;

/**
 * 会员信息回调，保存后登录完成
 */
class LoginCallback extends HttpCallback {
    final LoginManager owner;

    LoginCallback(LoginManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        try {
            AppUtils.saveMemberInfo(owner.context, new JSONObject(content), true);
            Toast.makeText(owner.context, "登录成功", Toast.LENGTH_SHORT).show();
            if (owner.listener != null) {
                owner.listener.onComplete();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(e, content);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        owner.showFailure(owner.context.getString(R.string.content_faile));
    }
}
