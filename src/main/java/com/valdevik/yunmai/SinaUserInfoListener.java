/*
 * Receives the Sina profile after authorization and starts the server side of the login. On status
 * 200 with a non-null map, it copies each field as a string, joins all fields into an "info"
 * string, shows the progress view and sends a logout request. SinaLoginCallback then continues the
 * chain with an empty RequestParams and the collected list. Any other status is only logged.
 */
package com.valdevik.yunmai;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SinaUserInfoListener implements SocializeListeners.UMDataListener {
    final SinaAuthListener parentListener;

    SinaUserInfoListener(SinaAuthListener sinaAuthListener) {
        this.parentListener = sinaAuthListener;
    }

    @Override
    public void onStart() {
        Toast.makeText(this.parentListener.parentListener.activity, this.parentListener.parentListener.activity.resources.getString(R.string.login_getdate_platform), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(int status, Map<String, Object> info) {
        List dataList = new ArrayList();
        HashMap param1 = new HashMap();
        if (status == 200 && info != null) {
            String surl = "";
            for (String key : info.keySet()) {
                param1.put(key, info.get(key).toString());
                // Each pair ends with a comma, in key-set order, so {uid=7, gender=1} gives
                // "uid=7,gender=1,".
                surl = surl +  key  +  "="  +  info.get(key).toString()  +  ","  ;
            }
            dataList.add(param1);
            // The same profile map is added twice, so dataList holds three entries: profile,
            // profile, then info. SinaLoginCallback reads index 0 and the last index.
            dataList.add(param1);
            HashMap param2 = new HashMap();
            param2.put("info", surl);
            dataList.add(param2);
            RequestParams paramlogin = new RequestParams();
            this.parentListener.parentListener.activity.progressView.setVisibility(View.VISIBLE);
            // Log out first; the callback then binds the Sina account
            String url = "http://www.shop.example/mall/index.php?act=login&op=logout&app_name=android";
            ShopApi.requestGet(this.parentListener.parentListener.activity, url, new RequestParams(), new SinaLoginCallback(this, paramlogin, dataList));
            return;
        }
        Log.d("TestData", this.parentListener.parentListener.activity.resources.getString(R.string.login_auth_exception) + status);
    }
}
