/*
 * Reports the outcome of the registration post as a toast, reaching the activity through the chain
 * owner.owner.owner back to the RegisterDialogFragment.
 */
package com.valdevik.yunmai.order;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONObject;

class RegisterResultCallback extends HttpCallback {
    final RegisterPrecheckCallback owner;

    RegisterResultCallback(RegisterPrecheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);

        try {
            JSONObject jsonObject = new JSONObject(t);
            // Success is recognised only by a fixed text inside the str field; any other str value
            // is reported as the user name already being taken.
            if (jsonObject.getString("str").contains("注册成功")) {
                Toast.makeText(owner.owner.owner.getActivity(), "注册成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(owner.owner.owner.getActivity(), "用户名已经注册，请重试", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (owner.owner.owner.getActivity() != null) {
                Toast.makeText(owner.owner.owner.getActivity(), owner.owner.owner.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onFailure(Throwable error, String strMsg) {
        super.onFailure(error, strMsg);
        // Network failures show the same generic message.
        if (owner.owner.owner.getActivity() != null) {
            Toast.makeText(owner.owner.owner.getActivity(), owner.owner.owner.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();

    }
}
