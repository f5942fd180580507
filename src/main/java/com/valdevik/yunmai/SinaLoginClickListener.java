package com.valdevik.yunmai;

import android.view.View;

import com.umeng.socialize.bean.g;

class SinaLoginClickListener implements View.OnClickListener {
    final ActivityLogin activity;

    SinaLoginClickListener(ActivityLogin loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.shareService.a(this.activity, g.SINA, new SinaAuthListener(this));
    }
}
