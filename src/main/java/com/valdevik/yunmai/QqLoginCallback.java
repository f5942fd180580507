/*
 * First step of a QQ login. When its request succeeds, it copies the QQ user fields from the first
 * map in results, and info from the last map, into requestParams. It then posts them to the shop
 * auth endpoint and hands the reply to ServerAuthCallback, passing on the same results. Any
 * exception while building the params is sent to onFailure, which shows a failure toast and hides
 * the login progress view.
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

class QqLoginCallback extends HttpCallback {
	final QqUserInfoListener owner;
	private final RequestParams requestParams;
	private final List results;

	QqLoginCallback(QqUserInfoListener owner, RequestParams requestParams, List results) {
		this.owner = owner;
		this.requestParams = requestParams;
		this.results = results;
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		try {
			requestParams.put("openid",(String)((HashMap)results.get(0)).get("openid"));
			requestParams.put("figureurl",(String)((HashMap)results.get(0)).get("profile_image_url"));
			requestParams.put("nickname",(String)((HashMap)results.get(0)).get("screen_name"));
			String sex=(String)((HashMap)results.get(0)).get("gender");
			// A gender of "男" maps to "1" and any other string maps to "2"; a null gender throws
			// and ends in onFailure.
			requestParams.put("sex",(sex.equals("男"))?"1":"2");
			requestParams.put("info",(String)((HashMap)results.get(results.size()-1)).get("info"));
			requestParams.put("auth_type","qq");
			requestParams.put("login_type","android_qq");
		} catch (Exception e) {
			e.printStackTrace();
			onFailure(e, e.getMessage());
			// Returning here keeps the auth post from being sent with partly filled params.
			return;
		}	
		ShopApi.postWithDefaultClient(this.owner.parentListener.loginActivity, "https://www.shop.example/shop/index.php?act=apps&op=auth&app_name=android", requestParams, new ServerAuthCallback(this,results));
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		if (this.owner.parentListener.loginActivity != null) {
			Toast.makeText(this.owner.parentListener.loginActivity,this.owner.parentListener.loginActivity.resources.getString(R.string.content_faile),Toast.LENGTH_SHORT).show();
		}
		this.owner.parentListener.loginActivity.progressView.setVisibility(View.GONE);
	}

}
