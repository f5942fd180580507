/*
 * Checks the login response and either continues with owner.loadMemberInfo or shows a failure
 * message. Success means a status containing "1" or a message containing "succ". Otherwise the
 * server's msg is shown when present, or else the generic failure text, which also covers
 * unparsable JSON and failed requests.
 */
package com.valdevik.yunmai.tool;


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
            // These are substring tests, so a status of "10" also counts as success; optString
            // gives "" for a missing key, which fails both tests.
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
        owner.showFailure(message);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        owner.showFailure(owner.context.getString(R.string.content_faile));
    }
}
