/*
 * First step of WeChat login: trades an authorization code for an access token in the background.
 * fetchAccessToken builds the token URL from the appid, secret and code in the first map and posts
 * it with no body. It reads access_token and openid from the reply and starts a WeChatUserInfoTask
 * with them and the full reply under str. onResult then toasts on null and dismisses the dialog in
 * every case.
 */
package com.valdevik.yunmai.login;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.valdevik.yunmai.tool.AppUtils;

import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 异步请求网络数据
 */
public class WeChatAccessTokenTask extends AsyncTask<HashMap<String, String>, Void, Object> {

	private Context context;
	Dialog dialog;
	
	public WeChatAccessTokenTask(Context context,Dialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	protected Object doInBackground(HashMap<String, String>... params) {
		return fetchAccessToken(params);
	}

	@Override
	protected void onPostExecute(Object resultJson) {
		onResult((String)resultJson);
	}

	protected void onResult(String resultJson) {
		if (resultJson == null) {
			if (context != null)
				Toast.makeText(context, "数据加载失败", Toast.LENGTH_SHORT).show();
		}
		AppUtils.showOrDismissDialog(context, dialog, false);
	}

	/**
	 * Only params[0] is read; a missing key is concatenated as the text null.
	 */
	protected String fetchAccessToken(HashMap<String, String>... params){
		String resultJson = null;
		final String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="
				+ params[0].get("appid")
				+ "&secret="
				+ params[0].get("secret")
				+ "&code="
				+ params[0].get("code")
				+ "&grant_type=authorization_code";
		HttpPost httpPost = new HttpPost(url);
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse HttpResponse = httpClient.execute(httpPost);
			// On a non-200 status nothing is parsed and null is returned, so no follow-up task
			// starts.
			if (HttpResponse.getStatusLine().getStatusCode() == 200) {
				String resultString = EntityUtils.toString(HttpResponse.getEntity());
				resultJson = resultString;
				final JSONObject jsonObject = new JSONObject(resultJson);
				// getString throws if either key is absent, as in an error reply, so the catch
				// returns null and the next step never runs.
				final String accessToken = jsonObject.getString("access_token");
				final String openId = jsonObject.getString("openid");
				HashMap<String, String> paramss = new HashMap<String, String>();
				paramss.put("access_token", accessToken);
				paramss.put("openid", openId);
				paramss.put("str", resultString);
				AsyncTask<HashMap<String, String>, Void, Object> weChatUserInfoTask = new WeChatUserInfoTask(
						context,dialog);
				weChatUserInfoTask.execute(paramss);
			}
		} catch (Exception e) {
			e.printStackTrace();
			resultJson = null;
		}
		return resultJson;
	}
}
