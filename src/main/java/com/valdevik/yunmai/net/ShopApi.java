/*
 * Static entry points for shop server calls. A shared Result client with a 15000 ms timeout lives
 * in a static field; createClient, resetClient and newClient replace it, and getClient reuses it.
 * Most request methods wrap their url, params and callback in a handler object and pass it to
 * syncMemberApps. syncMemberApps posts to the member endpoint on a new client, with that handler
 * placed inside a MemberResponseHandler. login is separate: it makes a blocking form POST with its
 * own DefaultHttpClient, reports the outcome to a ResultCallback and stores the session cookie in
 * preferences.
 */
package com.valdevik.yunmai.net;

import android.content.Context;

import com.valdevik.callback.ResultCallback;
import com.valdevik.webapp.R;
import com.valdevik.webapp.wxpay.Md5Utils;
import com.valdevik.yunmai.tool.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class ShopApi {
    /**
     * Each createClient, resetClient or newClient call replaces this instance; a caller holding an
     * earlier reference keeps using the old one.
     */
    public static Result client;
    public static String sessionId;
    public static String invalidSessionId="-1";

    /**
     * Always builds a new client and overwrites the shared field; the console print has no effect
     * on the request.
     */
    public static Result createClient(Context mContext) {
        client = new Result(mContext);// 初始化对象
        client.setTimeout(15000); // 设置超时时间
        System.out.println("jjxxss2xxxxx");
        return client;
    }
    /**
     * Turns a null sessionId into "0" on first read and keeps that value.
     */
    public static String getSessionId() {
        if (sessionId == null) {
            sessionId = "0";
        }
        return sessionId;
    }
    /**
     * Creates the client only when none exists, but reapplies the 15000 ms timeout on every call.
     */
    public static Result getClient(Context mContext) {
        if (client == null) {
            client = new Result(mContext);// 初始化对象
        }
        client.setTimeout(15000); // 设置超时时间
        System.out.println("jjxxss2");
        return client;
    }
    public static Result resetClient(Context mContext) {
        client = new Result(mContext);// 初始化对象
        client.setTimeout(15000); // 设置超时时间
        System.out.println("jjxxss2");
        return client;
    }

    /**
     * No request to url is sent here directly; the handler built from the arguments becomes the
     * callback of the member sync request.
     */
    public static void requestGet(Context mContext,
                                  String url, RequestParams params, HttpCallback httpCallback) {
        ShopJsonHandler handler = new ShopJsonHandler(mContext, url, params,
                httpCallback);
        syncMemberApps(mContext, handler);
    }

    public static void requestPost(Context mContext,
                                   String url, RequestParams params, HttpCallback httpCallback) {
        ShopTextHandler handler = new ShopTextHandler(mContext, url, params,
                httpCallback);
        syncMemberApps(mContext, handler);
    }
    public static void requestSync(Context mContext,
                                   String url, RequestParams params, HttpCallback httpCallback) {
        // Unlike the other request methods, this posts to url at once on a fresh client, then runs
        // the member sync as well; createClient runs twice, so the shared client is replaced
        // twice.
        Result client1=createClient(mContext);
        client1.post(url, params, httpCallback);
        ShopSyncHandler handler = new ShopSyncHandler(mContext, url, params,
                httpCallback);
        syncMemberApps(mContext, handler);

    }

    /**
     * json形式请求接口
     */
    public static void requestJson(Context mContext, String url,
                                   JsonResponseHandler handler) {
        ShopJsonCallbackHandler client_handler = new ShopJsonCallbackHandler(
                mContext, url, handler);
        syncMemberApps(mContext, client_handler);
    }

    /**
     * json形式请求接口
     */
    public static void requestJsonWithParams(Context mContext, String url,
                                             RequestParams params, JsonResponseHandler handler) {
        ShopAuthHandler client_handler = new ShopAuthHandler(mContext, url, params, handler);
        syncMemberApps(mContext, client_handler);
    }

    public static void postWithClient(Context mContext, String url, RequestParams params, HttpCallback callback){
        // Replaces the shared client before posting, so this request never reuses the previous
        // instance.
        Result client=resetClient(mContext);
        client.postAsync(url, params, callback);
    }

    public static void postWithDefaultClient(Context mContext, String url, RequestParams params, HttpCallback callback){
        // Reuses the shared client, creating it only if absent.
        Result client=getClient(mContext);
        client.postAsync(url,params,callback);
    }

    /**
     * 返回结果为text类型接口
     */
    public static void requestText(Context mContext, String url,
                                   HttpCallback httpCallback) {
        ShopStringHandler handler = new ShopStringHandler(mContext, url,
                httpCallback);
        syncMemberApps(mContext, handler);
    }

    public static void requestMulti(Context mContext, String url,
                                    RequestParams params, HttpCallback httpCallback) {
        ShopPostHandler handler = new ShopPostHandler(mContext, url, params,
                httpCallback);
        syncMemberApps(mContext, handler);
    }

    /**
     * 以type形式请求
     */
    public static void requestByType(Context mContext,
                                     String url, RequestParams params, HttpCallback httpCallback,
                                     int requestType) {
        ShopGetHandler client_get = null;
        ShopPostHandlerAlt client_post = null;
        // type 2,3 ,7 为post 请求
        if (requestType == 2 || requestType == 3 || requestType == 7) {
            client_post = new ShopPostHandlerAlt(mContext, url, params,
                    httpCallback);
            syncMemberApps(mContext, client_post);
        } else {
            client_get = new ShopGetHandler(mContext, url, params, httpCallback);
            syncMemberApps(mContext, client_get);
        }
    }

    /**
     * 请求网络文件,结果为byte
     */
    public static void requestFile(Context mContext, String url,
                                   ShopFileHandler shopHandler) {
        ShopOnlyHandler handler = new ShopOnlyHandler(mContext, url,
                shopHandler);
        syncMemberApps(mContext, handler);
    }

    public static Result newClient(Context mContext) {
        // Same as createClient, so it too replaces the shared client.
        return createClient(mContext);
    }

    /**
     * 访问会员页面
     */
    public static void syncMemberApps(Context context, final ResultCallback listener){
        // With a null context nothing is sent and the listener is never called.
        if (context!=null) {
            String url="http://www.shop-host.example/maishop/index.php?act=apps&op=member&versionName="+ context.getString(R.string.versionName) +"&app_name=android";
            // Each sync builds a new client through createClient, replacing the shared client as a
            // side effect, and posts empty params.
            Result postMultiClient=ShopApi.createClient(context);
            postMultiClient.postWithContext(context,url,new RequestParams(),new MemberResponseHandler(context,listener));

        }
    }
    /**
     * auth认证登录
     */
    public static  String login(Context context, final ResultCallback listener) {

        // Blocking login: it does network I/O on the calling thread, so it must run off the
        // Android main thread. It returns "1" when no credentials are stored, on a non-200 reply
        // or on any exception. It returns "0" on a 200 reply whose body parses as a JSON object.
        // The listener gets "1" only when that reply signals success.
        java.util.List<NameValuePair>mformparm=new ArrayList<NameValuePair>();
        String api_url=null;
        System.out.println("jjjxxxxxcurtime>20");
        // Stored type "0" picks user name and password login; any other type, or a null context,
        // picks the openid auth endpoint, which gets no form fields when context is null.
        if (context!=null && PrefsUtil.getString2(context, "type").equals("0")){
            api_url="http://www.shop-host.example/maishop/index.php?act=login";
            System.out.println("jjxxxxzzzzzuser_name");
            {
                mformparm.add(new BasicNameValuePair("form_submit", "ok"));
                // formhash comes from Md5Utils.toMd5Hex over the md5 string resource's bytes in
                // the platform default charset.
                mformparm.add(new BasicNameValuePair("formhash", Md5Utils.toMd5Hex(context.getResources().getString(R.string.md5).getBytes())));
                mformparm.add(new BasicNameValuePair("password", PrefsUtil.getString2(context,"password")));
                mformparm.add(new BasicNameValuePair("user_name", PrefsUtil.getString2(context,"user_name")));
                mformparm.add(new BasicNameValuePair("app_name", "android"));
            }
        }else{
            api_url="http://www.shop-host.example/maishop/index.php?act=apps&op=auth&app_name=android";
            System.out.println("jjxxxxzzzzzuser_nameopenid");
            if (context != null) {
                mformparm.add(new BasicNameValuePair("openid", PrefsUtil.getString2(context, "openid")));
                mformparm.add(new BasicNameValuePair("auth_type", PrefsUtil.getString2(context, "auth_type")));
            }
        }
        // With neither a stored user name nor an openid there is nothing to send, so it reports
        // "0" and returns "1" without a network call.
        if (PrefsUtil.getString2(context,"user_name").equals("") && PrefsUtil.getString2(context,"openid").equals("")){
            listener.onResult("0");
            return "1";
        }else{
            HttpPost request = new HttpPost(api_url);
            HttpResponse response;
            // A new DefaultHttpClient per call has its own cookie store, which is read below for
            // the session cookie; finally shuts its connections down on every path through the
            // try, including the returns.
            final DefaultHttpClient client=new DefaultHttpClient();
            try {
                request.setEntity(new UrlEncodedFormEntity(mformparm,"UTF-8"));
                response = client.execute(request);
                boolean sessionUpdate=false;
                if (response.getStatusLine().getStatusCode()==200){
                    String result=EntityUtils.toString(response.getEntity());
                    JSONObject jsonObject = new JSONObject(result);
                    System.out.println("jjxxzzssshasseesionjsonObject"+jsonObject);
                    // Success is decided in order: a status field containing "1", else a message
                    // field containing "succ". Because contains is used, status "1" or "10" and
                    // message "success" all count, while status "0" does not.
                    if (jsonObject.has("status")){
                        if (jsonObject.getString("status").contains("1")) {
                            sessionUpdate=true;
                        }else{
                            sessionUpdate=false;
                        }
                    }else if (jsonObject.has("message")){
                        if (jsonObject.getString("message").contains("succ")) {
                            sessionUpdate=true;
                        }else{
                            sessionUpdate=false;
                        }
                    }else if(jsonObject.has("msg") && jsonObject.getString("msg").contains("错误")){
                        PrefsUtil.putString(context,"shop_name","");
                        PrefsUtil.putString(context,"user_name","");
                        PrefsUtil.putString(context,"password","");
                        PrefsUtil.putString(context, "member_mobile", "");
                        PrefsUtil.putString(context, "description","");
                        PrefsUtil.putString(context,"grade_id","");
                        PrefsUtil.putString(context,"shop_id","");
                        PrefsUtil.putString(context,"openid","");
                        PrefsUtil.putString(context,"session_id","");
                        sessionUpdate=false;
                    }else{
                        sessionUpdate=false;
                    }
                    if(sessionUpdate) {
                        System.out.println("jjxxzzssshasseesionflaseupadtetrue");
                        // Only the first PHPSESSID cookie is saved as session_id; without one,
                        // session_id keeps its old value and "1" is still reported.
                        List<Cookie> cook=client.getCookieStore().getCookies();
                        for(int i=0;i<cook.size();i++){
                            if("PHPSESSID".equals(cook.get(i).getName())){
                                String sessionID=cook.get(i).getValue();
                                System.out.println("jjxxsdfsdfPHPSESSIDthread");
                                PrefsUtil.putString(context,"session_id",sessionID);
                                break;
                            }
                        }
                        listener.onResult("1");
                    }else{
                        listener.onResult("0");
                        System.out.println("jjxxzzssshasseesionflaseupadtefalse");
                    }
                    // Any 200 reply whose body parses returns "0", even when login was refused;
                    // the listener value is what separates success from failure.
                    return "0";
                }else{
                    listener.onResult("0");
                    System.out.println("jjxxzzssshasseesionflaseupadtetrueflase1");
                    return "1";
                }
            } catch (Exception e) {
                e.printStackTrace();
                listener.onResult("0");
                System.out.println("jjxxzzssshasseesionflaseupadtetrueflase2");
                return "1";
            } finally {
                client.getConnectionManager().shutdown();
            }
        }
    }

}
