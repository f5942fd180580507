/*
 * Opens EditTextActivity as a three-field registration form for a phone number, a new password and
 * its confirmation, each starting empty. TO_TITLE_NAME, TO_VALUE and TO_PARAMS line up by index,
 * so each title is paired with the request parameter name under the same index. The result comes
 * back to the login activity with request code 0.
 */
package com.valdevik.yunmai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final ActivityLogin activity;

    RegisterClickListener(ActivityLogin loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        String[] nams = new String[]{"手机号码", "新密码", "密码确认"};
        String[] tones = new String[]{"", "", ""};
        String[] types = new String[]{"user_name", "password", "password_confirm"};
        Intent intent = new Intent(this.activity, EditTextActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArray("TO_TITLE_NAME", nams);
        bundle.putStringArray("TO_VALUE", tones);
        bundle.putStringArray("TO_PARAMS", types);
        bundle.putString("TO_URL", "https://www.shop.example/maishop/index.php?act=login&op=usersave&app_name=android");
        intent.putExtras(bundle);
        this.activity.startActivityForResult(intent, 0);
    }
}
