/*
 * Carries one request's events from a worker thread to the UI thread. Worker code calls the
 * send*Message methods. sendMessage either runs handleMessage at once or queues the Message on a
 * Handler for the main looper. handleMessage then unpacks the Object[] payload and calls the
 * matching hook. Subclasses override onStart, onSuccess, onError and onFinish, and both failure
 * entry points lead to onError unless overridden.
 */
package com.valdevik.yunmai.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.apache.http.Header;

import java.nio.charset.Charset;

/**
 * 网络请求回调基类：请求在后台线程执行，结果通过主线程的 Handler 回调
 * (onStart -> onSuccess / onFailure -> onFinish)
 */
public class HttpCallback {
    protected static final int SUCCESS_MESSAGE = 0;
    protected static final int FAILURE_MESSAGE = 1;
    protected static final int START_MESSAGE = 2;
    protected static final int FINISH_MESSAGE = 3;

    /**
     * Bound to the main looper, so messages queued from worker threads are handled on the UI
     * thread; it forwards to the outer handleMessage so that subclasses can change how messages
     * are dispatched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            HttpCallback.this.handleMessage(msg);
        }
    };

    public void onStart() {
    }

    public void onFinish() {
    }

    public void onSuccess(String content) {
    }

    /**
     * The status code and headers are dropped here; a subclass that needs them overrides this
     * overload instead of onSuccess(String).
     */
    protected void onSuccess(int statusCode, Header[] headers, String content) {
        onSuccess(content);
    }

    protected void onFailure(Throwable error, String content) {
        onError(error, content);
    }

    public void onError(Throwable error, String content) {
    }

    protected void onFailureText(Throwable error, String content) {
        onError(error, content);
    }

    /** 后台线程调用：把响应体交给主线程 */
    protected void sendSuccessMessage(int statusCode, Header[] headers, byte[] body, Charset charset) {
        // The body is decoded here, on the calling thread, with the charset the caller chose; the
        // payload order of status, headers and text must match the casts in handleMessage.
        sendMessage(obtainMessage(SUCCESS_MESSAGE, new Object[] { statusCode, headers, new String(body, charset) }));
    }

    protected void sendFailureMessage(Throwable error, String content) {
        sendMessage(obtainMessage(FAILURE_MESSAGE, new Object[] { error, content }));
    }

    protected void sendStartMessage() {
        sendMessage(obtainMessage(START_MESSAGE, null));
    }

    protected void sendFinishMessage() {
        sendMessage(obtainMessage(FINISH_MESSAGE, null));
    }

    protected void handleMessage(Message msg) {
        Object[] response;
        switch (msg.what) {
        case SUCCESS_MESSAGE:
            response = (Object[]) msg.obj;
            onSuccess((Integer) response[0], (Header[]) response[1], (String) response[2]);
            break;
        case FAILURE_MESSAGE:
            response = (Object[]) msg.obj;
            onFailure((Throwable) response[0], (String) response[1]);
            break;
        case START_MESSAGE:
            onStart();
            break;
        case FINISH_MESSAGE:
            onFinish();
            break;
        }
    }

    /** 在主线程上直接处理，其他线程则投递到主线程，保持先后顺序 */
    protected void sendMessage(Message msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            handleMessage(msg);
        } else {
            handler.sendMessage(msg);
        }
    }

    protected Message obtainMessage(int what, Object obj) {
        // The message is targeted at handler, so handler.sendMessage delivers it back through
        // handleMessage.
        return Message.obtain(handler, what, obj);
    }
}
