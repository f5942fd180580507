/*
 * Second network step of the Sina login, run when the logout request succeeds. It fills params
 * with the openid, avatar URL, nickname, gender and joined info string from dataList, adds the
 * auth type and login type, and posts them to the auth endpoint. SinaBindCallback receives the
 * same dataList and handles the reply. On failure, it shows a load-error toast and hides the
 * progress view.
 */
package com.valdevik.yunmai;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.util.HashMap;
import java.util.List;

class SinaLoginCallback extends HttpCallback {
    private final RequestParams params;
    final SinaUserInfoListener parentListener;
    private final List dataList;

    SinaLoginCallback(SinaUserInfoListener sinaUserInfoListener, RequestParams params, List list) {
        this.parentListener = sinaUserInfoListener;
        this.params = params;
        this.dataList = list;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        try {
            // Profile fields come from the first map in dataList, and "info" comes from the last.
            // An exception while filling params is only printed, and the post below still runs
            // with the fields added so far.
            this.params.put("openid", (String) ((HashMap) this.dataList.get(0)).get("uid"));
            this.params.put("figureurl", (String) ((HashMap) this.dataList.get(0)).get("profile_image_url"));
            this.params.put("nickname", (String) ((HashMap) this.dataList.get(0)).get("screen_name"));
            this.params.put("sex", (String) ((HashMap) this.dataList.get(0)).get("gender"));
            this.params.put("info", (String) ((HashMap) this.dataList.get(this.dataList.size() - 1)).get("info"));
            this.params.put("auth_type", "sina");
            this.params.put("login_type", "android_sina");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The login activity is three parentListener hops away: SinaUserInfoListener,
        // SinaAuthListener, then SinaLoginClickListener.
        ShopApi.postWithDefaultClient(this.parentListener.parentListener.parentListener.activity, "https://www.shop.example/mall/index.php?act=apps&op=auth&app_name=android", this.params, new SinaBindCallback(this, this.dataList));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        if (this.parentListener.parentListener.parentListener.activity != null) {
            Toast.makeText(this.parentListener.parentListener.parentListener.activity, this.parentListener.parentListener.parentListener.activity.resources.getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
        }
        this.parentListener.parentListener.parentListener.activity.progressView.setVisibility(View.GONE);
    }
}
