/*
 * Handles the result of the Sina authorization started by SinaLoginClickListener. Completion
 * counts as success only when the returned bundle carries a non-empty "uid". In that case it
 * requests the Sina profile through the activity's shareService with SinaUserInfoListener;
 * otherwise it shows the auth-error toast. Error and cancel only show a toast, and none of these
 * callbacks change progressView.
 */
package com.valdevik.yunmai;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

class SinaAuthListener implements SocializeListeners.UMAuthListener {
    final SinaLoginClickListener parentListener;

    SinaAuthListener(SinaLoginClickListener sinaLoginClickListener) {
        this.parentListener = sinaLoginClickListener;
    }

    @Override
    public void onError(com.umeng.socialize.exception.SocializeException error, SHARE_MEDIA platform) {
        Toast.makeText(this.parentListener.activity, this.parentListener.activity.resources.getString(R.string.login_auth_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        // A null bundle, or one whose uid is missing or empty, takes the same error toast that
        // onError shows.
        if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
            Toast.makeText(this.parentListener.activity, this.parentListener.activity.resources.getString(R.string.login_auth_success), Toast.LENGTH_SHORT).show();
            this.parentListener.activity.shareService.getPlatformInfo(this.parentListener.activity, SHARE_MEDIA.SINA, new SinaUserInfoListener(this));
        } else {
            Toast.makeText(this.parentListener.activity, this.parentListener.activity.resources.getString(R.string.login_auth_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(this.parentListener.activity, this.parentListener.activity.resources.getString(R.string.login_auth_cancel), Toast.LENGTH_SHORT).show();
    }
}
