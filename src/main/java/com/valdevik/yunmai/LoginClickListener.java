/*
 * Login button handler: it reads the trimmed user name and password from the activity's fields,
 * shows the progress view, then hands both values to progressHelper.login.
 */
package com.valdevik.yunmai;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final ActivityLogin activity;

    LoginClickListener(ActivityLogin loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        String username = this.activity.userNameEdit.getText().toString().trim();
        String password = this.activity.passwordEdit.getText().toString().trim();

        this.activity.progressView.setVisibility(View.VISIBLE);
        this.activity.progressHelper.login(username, password);
    }
}
