/*
 * Continues the sign-in started by LoginManager.login. A successful logout response, whatever its
 * content, triggers owner.doLogin. A failure shows the R.string.content_faile message and hides
 * the owner's container.
 */
package com.valdevik.yunmai.tool;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

/**
 * 注销请求回调，成功后继续登录
 */
 class LogoutCallback extends HttpCallback {
    final LoginManager owner;

    LogoutCallback(LoginManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);

        // The response body is ignored; reaching onSuccess is enough to go on to the login post.
        owner.doLogin();
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        // When the owner's context is null, the failure produces no message.
        if(owner.context != null) {
            Toast.makeText(owner.context, owner.context.getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
            owner.container.setVisibility(View.GONE);
        }
    }

}
