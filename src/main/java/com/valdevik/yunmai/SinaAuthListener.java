package com.valdevik.yunmai;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.umeng.socialize.bean.g;
import com.umeng.socialize.controller.listener.SocializeListeners;

class SinaAuthListener implements SocializeListeners.UMAuthListener {
    final SinaLoginClickListener parentListener;

    SinaAuthListener(SinaLoginClickListener sinaLoginClickListener) {
        this.parentListener = sinaLoginClickListener;
    }

    @Override
    public void a(com.umeng.socialize.a.a_2 error, g platform) {
        Toast.makeText(this.parentListener.activity, this.parentListener.activity.resources.getString(R.string.login_auth_error), 0).show();
    }

    @Override
    public void a(Bundle value, g platform) {
        if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
            Toast.makeText(this.parentListener.activity, this.parentListener.activity.resources.getString(R.string.login_auth_success), 0).show();
            this.parentListener.activity.shareService.a(this.parentListener.activity, g.SINA, new SinaUserInfoListener(this));
        } else {
            Toast.makeText(this.parentListener.activity, this.parentListener.activity.resources.getString(R.string.login_auth_error), 0).show();
        }
    }

    @Override
    public void b(g platform) {
    }

    @Override
    public void a(g platform) {
        Toast.makeText(this.parentListener.activity, this.parentListener.activity.resources.getString(R.string.login_auth_cancel), 0).show();
    }
}
