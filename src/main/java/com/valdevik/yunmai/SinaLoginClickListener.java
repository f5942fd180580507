/*
 * Sina login button handler: it starts OAuth verification through the activity's shareService and
 * passes SinaAuthListener to receive the result.
 */
package com.valdevik.yunmai;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class SinaLoginClickListener implements View.OnClickListener {
    final ActivityLogin activity;

    SinaLoginClickListener(ActivityLogin loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.shareService.doOauthVerify(this.activity, SHARE_MEDIA.SINA, new SinaAuthListener(this));
    }
}
