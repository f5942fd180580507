/*
 * Each get or post queues one job on a shared pool. The job opens an HttpURLConnection, sets the
 * Cookie header, writes the body when params is non-null, and reads the whole response. It then
 * records any Set-Cookie headers and reports through the callback's start, success or failure, and
 * finish messages. Status 300 and above counts as failure, and any exception becomes a failure
 * with null content. The static application context is used only to read the saved session_id from
 * preferences, and cookie access is synchronized on the class because concurrent requests share
 * the store.
 */
package com.valdevik.yunmai.net;

import android.content.Context;

import com.valdevik.yunmai.tool.PrefsUtil;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.HttpResponseException;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.ContentType;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 异步 HTTP 客户端：请求在后台线程执行（HttpURLConnection；httpclient 4.5 的连接层与 Android 自带的旧
 * org.apache.http 类冲突，这里只用它的实体、Header 和 Cookie 存储），回调在主线程。
 * 整个进程共用一个 Cookie 存储；各域名都是同一台服务器，
 * 所以存下的 Cookie（PHPSESSID 会话）随每个请求发送，不论域名。
 * ShopApi.login 用自己的客户端登录后把会话写在 session_id 里，这里也一并带上。
 */
public class Result {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String SESSION_COOKIE = "PHPSESSID";

    /**
     * Shared by every Result instance, so a session cookie received by one request is sent by all
     * later ones.
     */
    private static final BasicCookieStore cookieStore = new BasicCookieStore();
    /**
     * A cached pool creates threads as they are needed, so requests run concurrently without a
     * fixed limit; daemon threads do not keep the process alive.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "yunmai-http");
            thread.setDaemon(true);
            return thread;
        }
    });
    private static Context appContext;
    /**
     * The last session_id read from preferences; cookieHeader compares against it so the cookie is
     * added only when the saved value changes.
     */
    private static String prefSessionId = "";

    /**
     * Milliseconds, used for both the connect and the read timeout; the default is 10 seconds.
     */
    private int timeout = 10000;

    public Result() {
    }

    public Result(Context context) {
        setContext(context);
    }

    private static synchronized void setContext(Context context) {
        if (context != null) {
            // The application context is kept rather than the given one, so this static field does
            // not hold an Activity alive.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void get(String url, HttpCallback callback) {
        send("GET", url, null, callback);
    }

    /** GET，参数拼在查询串后 */
    void get(String url, RequestParams params, HttpCallback callback) {
        // Example: url "a?x=1" with query "y=2" becomes "a?x=1&y=2", and "a" becomes "a?y=2"; an
        // empty query leaves the url unchanged.
        String query = params == null ? "" : params.prepare();
        get(query.equals("") ? url : url + (url.contains("?") ? "&" : "?") + query, callback);
    }

    public void post(String url, RequestParams params, HttpCallback callback) {
        // A null params still sends a POST with an empty form body, because send writes a body
        // whenever params is non-null.
        send("POST", url, params == null ? new RequestParams() : params, callback);
    }

    public void postAsync(String url, RequestParams params, HttpCallback callback) {
        post(url, params, callback);
    }

    public void postWithContext(Context context, String url, RequestParams params, HttpCallback callback) {
        setContext(context);
        post(url, params, callback);
    }

    /** 地址中的非 ASCII 字符按 UTF-8 百分号编码 */
    private static String asciiUrl(String url) {
        try {
            return new URI(url).toASCIIString();
        } catch (URISyntaxException e) {
            // An unparseable URL is passed on unchanged, and new URL then decides whether it
            // fails.
            return url;
        }
    }

    private void send(final String method, final String url, final RequestParams params, final HttpCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Start is sent first and finish in the outer finally, so onFinish follows every
                // outcome, including an exception while opening the connection.
                callback.sendStartMessage();
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(asciiUrl(url)).openConnection();
                    try {
                    connection.setConnectTimeout(timeout);
                    connection.setReadTimeout(timeout);
                    connection.setRequestMethod(method);
                    String cookie = cookieHeader();
                    if (cookie != null) {
                        connection.setRequestProperty("Cookie", cookie);
                    }
                    // GET calls pass null here, so only POST requests carry a body.
                    if (params != null) {
                        HttpEntity entity = params.build();
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
                        OutputStream out = connection.getOutputStream();
                        entity.writeTo(out);
                        out.close();
                    }
                    int status = connection.getResponseCode();
                    List<Header> headers = new ArrayList<Header>();
                    for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                        for (String value : field.getValue()) {
                            // getHeaderFields returns the status line under a null key, and that
                            // entry is skipped.
                            if (field.getKey() != null) {
                                headers.add(new BasicHeader(field.getKey(), value));
                            }
                        }
                    }
                    // Cookies are saved before the body is read, so even an error reply can set or
                    // delete the session.
                    saveCookies(headers);
                    // For status 400 and above the body is in the error stream, which may be null;
                    // in that case the body stays empty.
                    InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    if (in != null) {
                        try {
                            byte[] buffer = new byte[8192];
                            for (int n; (n = in.read(buffer)) != -1; ) {
                                body.write(buffer, 0, n);
                            }
                        } finally {
                            in.close();
                        }
                    }
                    ContentType type = connection.getContentType() == null ? null : ContentType.parse(connection.getContentType());
                    // Example: "text/html; charset=GBK" decodes with GBK, while a missing header
                    // or a header without a charset falls back to UTF-8.
                    Charset charset = type != null && type.getCharset() != null ? type.getCharset() : UTF_8;
                    // 3xx also counts as failure; the reason phrase goes into the
                    // HttpResponseException and the body text becomes the content.
                    if (status >= 300) {
                        callback.sendFailureMessage(new HttpResponseException(status, connection.getResponseMessage()),
                                new String(body.toByteArray(), charset));
                    } else {
                        callback.sendSuccessMessage(status, headers.toArray(new Header[headers.size()]),
                                body.toByteArray(), charset);
                    }
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    // Timeouts, network errors and a malformed URL end here with null content, so
                    // onError must accept null content.
                    callback.sendFailureMessage(e, null);
                } finally {
                    callback.sendFinishMessage();
                }
            }
        });
    }

    /** 由 Cookie 存储中的全部 Cookie 组成请求的 Cookie 头，不按域名区分；没有时为 null */
    private static synchronized String cookieHeader() {
        if (appContext != null) {
            String sessionId = PrefsUtil.getString2(appContext, "session_id");
            // session_id 有变化（ShopApi.login 重新登录）时采用它
            if (!sessionId.equals(prefSessionId)) {
                prefSessionId = sessionId;
                // An empty session_id is remembered but adds no cookie, so any PHPSESSID already
                // in the store stays.
                if (!sessionId.equals("")) {
                    cookieStore.addCookie(new BasicClientCookie(SESSION_COOKIE, sessionId));
                }
            }
        }
        // Removes cookies that saveCookies marked as expired before the header is built.
        cookieStore.clearExpired(new Date());
        StringBuilder header = new StringBuilder();
        for (Cookie cookie : cookieStore.getCookies()) {
            // Cookies are joined as name=value pairs separated by "; ", for example a=1; b=2.
            header.append(header.length() == 0 ? "" : "; ").append(cookie.getName()).append('=')
                    .append(cookie.getValue());
        }
        return header.length() > 0 ? header.toString() : null;
    }

    /** 记下服务器设置的 Cookie；过期的（如注销时删除会话）从存储中移除 */
    private static synchronized void saveCookies(List<Header> headers) {
        for (Header header : headers) {
            if (!header.getName().equalsIgnoreCase("Set-Cookie")) {
                continue;
            }
            try {
                // One Set-Cookie value can hold several cookies; only the name and value are kept,
                // so domain, path and future expiry are not stored.
                for (HttpCookie httpCookie : HttpCookie.parse(header.getValue())) {
                    BasicClientCookie cookie = new BasicClientCookie(httpCookie.getName(), httpCookie.getValue());
                    if (httpCookie.hasExpired()) {
                        // With an expiry in the past, BasicCookieStore.addCookie removes the
                        // stored cookie of the same name and adds nothing.
                        cookie.setExpiryDate(new Date(0));
                    }
                    cookieStore.addCookie(cookie);
                }
            } catch (IllegalArgumentException e) {
                // A malformed header is skipped, and the remaining headers are still processed.
                e.printStackTrace();
            }
        }
    }
}
