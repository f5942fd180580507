/*
 * Receives the QQ profile after authorization and collects it for QqLoginCallback. On status 200
 * with a non-null map, it sends a GET to the logout endpoint and gives QqLoginCallback an empty
 * RequestParams plus the collected list. Any other status, or a null map, is logged, and the
 * progress view is hidden.
 */
package com.valdevik.yunmai;

import android.util.Log;
import android.view.View;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class QqUserInfoListener implements SocializeListeners.UMDataListener {
    final QqAuthListener parentListener;

    QqUserInfoListener(QqAuthListener qqAuthListener) {
        this.parentListener = qqAuthListener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(int status, Map<String, Object> info) {
        // dataList ends up with two maps. Index 0 holds the app id, the app key and every profile
        // field as a string. Index 1 holds "info", which is all the fields joined together.
        List dataList = new ArrayList();
        HashMap param1 = new HashMap();
        param1.put("appid", this.parentListener.loginActivity.qqAppId);
        param1.put("appkey", this.parentListener.loginActivity.qqAppKey);
        if (status == 200 && info != null) {
            String surl = "";
            for (String key : info.keySet()) {
                param1.put(key, info.get(key).toString());
                // Each pair ends with a comma, in key-set order, so a profile {a=1, b=2} gives
                // "a=1,b=2,".
                surl = surl +  key  +  "="  +  info.get(key).toString()  +  ","  ;
            }
            dataList.add(param1);
            HashMap param2 = new HashMap();
            param2.put("info", surl);
            dataList.add(param2);
            RequestParams paramlogin = new RequestParams();
            String url = "http://www.shop.example/mall/index.php?act=login&op=logout&app_name=android";
            ShopApi.requestGet(this.parentListener.loginActivity, url, new RequestParams(), new QqLoginCallback(this, paramlogin, dataList));
            return;
        }
        Log.d("TestData", this.parentListener.loginActivity.resources.getString(R.string.login_auth_exception) + status);
        this.parentListener.loginActivity.progressView.setVisibility(View.GONE);
    }
}
