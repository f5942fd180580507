/*
 * Receives the result of QQ authorization for the login screen. onStart shows the progress view,
 * and onError and onCancel show a toast and hide it again. On completion it shows a success toast
 * and asks shareService for the QQ profile through QqUserInfoListener. QqUserInfoListener reaches
 * the login activity's app id, key and views through this object's loginActivity field.
 */
package com.valdevik.yunmai;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

class QqAuthListener implements SocializeListeners.UMAuthListener {
    /**
     * activity serves only as the Context for toasts and the profile request. loginActivity
     * supplies resources, progressView and shareService.
     */
    private final Activity activity;
    final ActivityLogin loginActivity;

    QqAuthListener(ActivityLogin loginActivity, Activity activity) {
        this.loginActivity = loginActivity;
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        this.loginActivity.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(com.umeng.socialize.exception.SocializeException error, SHARE_MEDIA platform) {
        Toast.makeText(this.activity, this.loginActivity.resources.getString(R.string.login_auth_error), Toast.LENGTH_SHORT).show();
        this.loginActivity.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        Toast.makeText(this.activity, this.loginActivity.resources.getString(R.string.login_auth_success), Toast.LENGTH_SHORT).show();
        this.loginActivity.shareService.getPlatformInfo(this.activity, SHARE_MEDIA.QQ, new QqUserInfoListener(this));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(this.activity, this.loginActivity.resources.getString(R.string.login_auth_cancel), Toast.LENGTH_SHORT).show();
        this.loginActivity.progressView.setVisibility(View.GONE);
    }
}
