/*
 * Final step of the Sina login chain: it handles the server's JSON reply to the bind request
 * posted by SinaLoginCallback. If "message" contains "success", it stores the login session in
 * preferences and then loads member info. Any other message, a parse error or a request failure
 * shows a load-failure toast instead. The login activity is reached through four parentListener
 * hops: SinaLoginCallback, SinaUserInfoListener, SinaAuthListener, then SinaLoginClickListener,
 * whose activity field is used.
 */
package com.valdevik.yunmai;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.PrefsUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

class SinaBindCallback extends HttpCallback {
    final SinaLoginCallback parentListener;
    /**
     * This is the list SinaLoginCallback received. Index 0 is the Sina profile map, keyed by the
     * platform's field names with string values.
     */
    private final List dataList;

    SinaBindCallback(SinaLoginCallback sinaLoginCallback, List list) {
        this.parentListener = sinaLoginCallback;
        this.dataList = list;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        try {
            JSONObject jsonObject = new JSONObject(content);
            // The check uses contains, so any message that includes "success" is accepted. A
            // missing "message" or "url" key throws JSONException, which lands in the catch and
            // shows the failure toast.
            if (jsonObject.getString("message").contains("success")) {
                String url = jsonObject.getString("url");
                // session_time is stored as the current epoch time in milliseconds, written as a
                // decimal string.
                Date today = new Date(System.currentTimeMillis());
                PrefsUtil.putString(this.parentListener.parentListener.parentListener.parentListener.activity, "auth_type", "sina");
                PrefsUtil.putString(this.parentListener.parentListener.parentListener.parentListener.activity, "openid", (String) ((HashMap) this.dataList.get(0)).get("uid"));
                PrefsUtil.putString(this.parentListener.parentListener.parentListener.parentListener.activity, "type", "1");
                PrefsUtil.putString(this.parentListener.parentListener.parentListener.parentListener.activity, "session_time", String.valueOf(today.getTime()));
                PrefsUtil.putString(this.parentListener.parentListener.parentListener.parentListener.activity, "url", url);
                // Math.abs of a random int, modulo 8, gives 0 to 7. Integer.MIN_VALUE stays
                // negative under abs, but it is divisible by 8, so that case still yields 0.
                PrefsUtil.putInt(this.parentListener.parentListener.parentListener.parentListener.activity, "bg_pic", Math.abs(new Random().nextInt()) % 8);
                // Member info is loaded only after every session value above has been written.
                this.parentListener.parentListener.parentListener.parentListener.activity.progressHelper.loadMemberInfo();
            } else {
                Toast.makeText(this.parentListener.parentListener.parentListener.parentListener.activity, this.parentListener.parentListener.parentListener.parentListener.activity.resources.getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.parentListener.parentListener.parentListener.parentListener.activity, this.parentListener.parentListener.parentListener.parentListener.activity.resources.getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        if (this.parentListener.parentListener.parentListener.parentListener.activity != null) {
            Toast.makeText(this.parentListener.parentListener.parentListener.parentListener.activity, this.parentListener.parentListener.parentListener.parentListener.activity.resources.getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The progress view is hidden as soon as the bind request starts, not when its reply
        // arrives.
        this.parentListener.parentListener.parentListener.parentListener.activity.progressView.setVisibility(View.GONE);
    }
}
