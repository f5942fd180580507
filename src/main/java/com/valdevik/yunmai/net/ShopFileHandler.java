/*
 * Delivers a response body as raw bytes: sendSuccessMessage wraps the body in a BINARY_MESSAGE,
 * and handleMessage unwraps that into onSuccess(byte[]), passing every other message code to
 * HttpCallback.
 */
package com.valdevik.yunmai.net;

import android.os.Message;

import org.apache.http.Header;

import java.nio.charset.Charset;

/**
 * 结果为字节（文件）的请求回调
 */
public class ShopFileHandler extends HttpCallback {
    protected static final int BINARY_MESSAGE = 4;

    public void onSuccess(byte[] data) {
    }

    @Override
    protected void sendSuccessMessage(int statusCode, Header[] headers, byte[] body, Charset charset) {
        // Headers, status code and charset are dropped; only the bytes reach onSuccess.
        sendMessage(obtainMessage(BINARY_MESSAGE, body));
    }

    @Override
    protected void handleMessage(Message msg) {
        if (msg.what == BINARY_MESSAGE) {
            onSuccess((byte[]) msg.obj);
        } else {
            super.handleMessage(msg);
        }
    }
}
