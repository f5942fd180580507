package com.valdevik.yunmai.tool;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONObject;

/**
 * 登录请求回调，成功后获取会员信息
 */
class PicUrlCallback extends HttpCallback {
    final LoginManager owner;

    PicUrlCallback(LoginManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        String message = owner.context.getString(R.string.content_faile);
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.optString("status").contains("1") || jsonObject.optString("message").contains("succ")) {
                owner.loadMemberInfo();
                return;
            }
            if (jsonObject.has("msg")) {
                message = jsonObject.getString("msg");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(owner.context, message, Toast.LENGTH_SHORT).show();
        if (owner.container != null) {
            owner.container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        Toast.makeText(owner.context, owner.context.getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
        if (owner.container != null) {
            owner.container.setVisibility(View.GONE);
        }
    }
}
