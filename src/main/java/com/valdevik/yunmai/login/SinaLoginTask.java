/*
 * Submits a Sina sign-in to the same shop auth endpoint as the QQ flow, on a background thread.
 * submitAuth takes the profile from the first map of the passed list, using its uid as openid, and
 * info from the last map. It posts them form-encoded, stores the session time and the server's url
 * in preferences and starts MainActivity. It returns the raw reply, or null when the status is not
 * 200, the post throws or the reply lacks a url; onPostExecute shows a load-failure toast for
 * null. The context must be an Activity.
 */
package com.valdevik.yunmai.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.valdevik.yunmai.MainActivity;
import com.valdevik.yunmai.tool.PrefsUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 异步请求网络数据
 * 
 */
public class SinaLoginTask extends AsyncTask<List<HashMap<String,String>>,Void,Object> {

	private Context context;

	public SinaLoginTask(Context context){
		this.context = context;
	}

	@Override
	protected Object doInBackground(List<HashMap<String,String>>... params) {
		return submitAuth(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showLoadError((String)result);
	}

	protected void showLoadError(String result){
		if(result==null){//数据加载失败
			Toast.makeText(context, "数据加载失败", Toast.LENGTH_SHORT).show();
		}
	}

	protected String submitAuth(List<HashMap<String, String>>... params) {
		String resultJson = null;
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		// Runs once with i = 0; unlike the QQ task no access_token is sent, and an empty list
		// throws from get(0) outside the try block.
		for (int i = 0; i < 1; i++) {
			// These println lines only write the values to standard output; they do not change
			// what is sent.
			System.out.println("jjxxsdfsdfnickname"+params[0].get(i).get("screen_name"));
			System.out.println(
			"jjxxxssmmipenid"+params[0].get(i).get("uid")+
			 params[0].get(i).get("gender")+
					params[0].get(i).get("screen_name"));



			parameters.add(new BasicNameValuePair("auth_type","sina"));
			parameters.add(new BasicNameValuePair("openid", params[0].get(i).get("uid")));
			parameters.add(new BasicNameValuePair("sex", params[0].get(i).get("gender")));
			parameters.add(new BasicNameValuePair("nickname", params[0].get(i).get("screen_name")));
			parameters.add(new BasicNameValuePair("figureurl", params[0].get(i).get("profile_image_url")));
		}
		System.out.println("jjxxsdfsdfnicknamedata"+params[0].get(params[0].size()-1).get("info"));
		// With a one-map list, info and the profile come from the same map; with more maps, info
		// comes from the last one.
		parameters.add(new BasicNameValuePair("info", params[0].get(params[0].size()-1).get("info")));
		String url = "https://www.shop.example/shop/index.php?act=apps&op=auth&app_name=android";
		HttpPost httpPost = new HttpPost(url);  
		HttpClient httpClient = new DefaultHttpClient();  
		try {  
			httpPost.setEntity(new UrlEncodedFormEntity(parameters, HTTP.UTF_8));  
			HttpResponse HttpResponse = httpClient.execute(httpPost);  
			if(HttpResponse.getStatusLine().getStatusCode() == 200){
				String resultString = EntityUtils.toString(HttpResponse.getEntity());
				resultJson = resultString;
				try {
					JSONObject jObj = new JSONObject(resultJson);
					System.out.println("jjxxxjsonobject"+jObj.toString());
					Date date = new Date(System.currentTimeMillis());
					PrefsUtil.putString(context, "session_time", String.valueOf(date.getTime()));
					PrefsUtil.putString(context, "url", jObj.getString("url"));
					System.out.println("jjxxxxxxxxxxxxxxxxxxxxxxxxshopurl"+jObj.getString("url"));

					// Unlike the QQ flow there is no success toast; the next activity is opened
					// and this one finished directly from the background thread.
					Intent intent = new Intent(context, MainActivity.class);
					context.startActivity(intent);
					((Activity)context).finish();
					System.out.println("jjxxxxxxxxxxx1"+resultJson);
				} catch (Exception e) {
					e.printStackTrace();
					try {
						if(context!=null) {
							((Activity)context).runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(context, "网络超时请稍后", Toast.LENGTH_SHORT).show();
								}
							});
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					// Null here triggers the load-failure toast in onPostExecute, after the
					// timeout toast.
					resultJson = null;
				}
			} else {
				System.out.println("jjxxxxxxxxxxx2");
				resultJson = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("jjxxxxxxxxxxx3");
			resultJson = null;
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return resultJson;
	}
}
