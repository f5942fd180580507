/*
 * QQ login button handler that starts no login; it only shows a fixed toast message.
 */
package com.valdevik.yunmai;

import android.view.View;
import android.widget.Toast;

class QqLoginClickListener implements View.OnClickListener {
    final ActivityLogin activity;

    QqLoginClickListener(ActivityLogin loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(this.activity, "抱歉APP，QQ登陆未能和网页版关联。", Toast.LENGTH_SHORT).show();
    }
}
