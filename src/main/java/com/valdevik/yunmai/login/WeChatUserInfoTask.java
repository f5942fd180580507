/*
 * Middle step of WeChat login and owner of the context and dialog that the later callbacks reach
 * through their task field. fetchUserInfo requests the user profile in the background with the
 * token and openid from WeChatAccessTokenTask. handleUserInfo then shows the dialog and sends a
 * GET to the shop logout URL, whose callback posts the auth request. LoginSuccessCallback later
 * calls fetchMemberInfo to load the member record.
 */
package com.valdevik.yunmai.login;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.AppUtils;

import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 异步请求网络数据
 * 
 */
public class WeChatUserInfoTask extends AsyncTask<HashMap<String,String>,Void,Object> {

	/**
	 * Package-private so the WeChat callbacks can read these through their task field.
	 */
	Context context;
	Dialog dialog;
	public WeChatUserInfoTask(Context context,Dialog dialog){
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	protected Object doInBackground(HashMap<String,String>... params) {
		return fetchUserInfo(params);
	}

	@Override
	protected void onPostExecute(Object resultJson) {
		handleUserInfo((String) resultJson);
	}

	protected void handleUserInfo(String resultJson) {
		// A null result returns before the dialog is shown, so no further request is made.
		if (resultJson == null) {
			Toast.makeText(context, "数据加载失败", Toast.LENGTH_SHORT).show();
			return;
		}
		AppUtils.showOrDismissDialog(context, dialog, true);
		// This empty params object is filled later by WeChatUserInfoCallback; the GET itself sends
		// a separate empty one.
		final RequestParams params = new RequestParams();
		ShopApi.requestGet(context,"http://www.shop.example/shop/index.php?act=login&op=logout&app_name=android"
				,new RequestParams(),new WeChatUserInfoCallback(this,resultJson, params));
	}

	protected String fetchUserInfo(HashMap<String, String>... params) {
		String resultJson = null;
		final String url = "https://api.weixin.qq.com/sns/userinfo?access_token="
				+ params[0].get("access_token") + "&openid=" + params[0].get("openid");
		HttpPost httpPost = new HttpPost(url);
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse HttpResponse = httpClient.execute(httpPost);
			if (HttpResponse.getStatusLine().getStatusCode() == 200) {
				// Decodes the body as UTF-8 unless the response declares another charset.
				String resultString = EntityUtils
						.toString(HttpResponse.getEntity(), "UTF-8");
				resultJson = resultString;
			}
		} catch (Exception e) {
			e.printStackTrace();
			resultJson = null;
		}
		return resultJson;
	}

	/**
	 * 获取用户信息
	 */
	public void fetchMemberInfo(Context context, Dialog dialog) {
		RequestParams params = new RequestParams();
		ShopApi.requestGet(context,"http://www.shop.example/shop/index.php?act=apps&op=member&app_name=android",
				params,new MemberInfoCallback(this,context,dialog));
	}
}
