/*
 * Drives a two-step sign-in. login stores the credentials and sends a logout request.
 * LogoutCallback.onSuccess then calls doLogin, which records a timestamp and the user in
 * preferences and posts the login form with a PicUrlCallback. loadMemberInfo sends a separate
 * member request handled by LoginCallback. showFailure shows an error and hides the container that
 * is visible while signing in.
 */
package com.valdevik.yunmai.tool;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.webapp.wxpay.Md5Utils;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.util.Date;

/**
 * 登录管理
 */

public class LoginManager {
    Context context;
    RelativeLayout container;
    private String userName;
    private String password;
    /**
     * Set through setListener; this class never invokes it itself.
     */
    OnCompleteListener listener;

    public LoginManager(Context context,RelativeLayout container){
        this.context = context;
        this.container = container;
    }


    /**
     * 设置监听器
     *
     * @param listener
     */
    public void setListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * 登录
     * @param userName
     * @param password
     */
    public void login(String userName, String password){
        // The credentials are kept in fields because doLogin reads them only after the logout
        // response arrives.
        this.userName = userName;
        this.password = password;
        RequestParams params = new RequestParams();
        ShopApi.requestGet(context,"https://www.shop.example/shop/index.php?act=login&op=logout&app_name=android",params,new LogoutCallback(this));
    }



    /**
     * Must run after login has set password; a null password fails at getBytes.
     */
    final void doLogin(){


        //记录登入时间戳
        Date date = new Date(System.currentTimeMillis());
        // Stored as epoch milliseconds in decimal text.
        PrefsUtil.putString(context,"session_time",String.valueOf(date.getTime()));




        RequestParams params = new RequestParams();
        params.put("form_submit","ok");
        params.put("formhash", Md5Utils.toMd5Hex(context.getString(R.string.md5).getBytes()));
        params.put("app_name", "android");
        // The form carries the MD5 hex of the password, and preferences store that same hash below
        // rather than the typed text.
        params.put("password", Md5Utils.toMd5Hex(password.getBytes()));
        params.put("user_name", userName);


        PrefsUtil.putString(context,"user_name",userName);
        PrefsUtil.putString(context,"password", Md5Utils.toMd5Hex(password.getBytes()));
        PrefsUtil.putString(context,"type","0");

        ShopApi.postWithDefaultClient(context, "https://www.shop.example/shop/index.php?act=login", params, new PicUrlCallback(this));

    }

    public void loadMemberInfo() {

        ShopApi.requestGet(context,"https://www.shop.example/shop/index.php?act=apps&op=member&app_name=android",new RequestParams(),new LoginCallback(this));
    }


    /**
     * 登录失败：提示并隐藏登录中
     */
    void showFailure(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        // The container is optional; when it is null only the toast is shown.
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}
