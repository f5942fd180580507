/*
 * Handles an HTTP reply for PayActivity. The body is parsed as a JSON object and stored through
 * AppUtils.saveMemberInfo with the given context. If openStore is empty, the activity opens
 * ActivityOther with extras "one"="3" and "two"=1 and then finishes; otherwise it just finishes.
 * Errors show a timeout toast, and onFinish hides the loading layer.
 */
package com.valdevik.webapp.wxpay;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.ActivityOther;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

class OtherPageCallback extends HttpCallback {
    final PayActivity activity;
    private final Context context;

    OtherPageCallback(PayActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onSuccess(String t) {
        try {
            JSONObject jsonStr = new JSONObject(t);
            AppUtils.saveMemberInfo(context, jsonStr, false);
            // openStore must be non-null here, and only the empty string leads to ActivityOther.
            if (activity.openStore.equals("")) {
                Intent intent = new Intent(activity,
                        ActivityOther.class);
                intent.putExtra("one", "3");
                intent.putExtra("two", 1);
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable t, String strMsg) {
        super.onError(t, strMsg);
        if (activity != null) {
            Toast.makeText(activity, "网络超时请稍后", Toast.LENGTH_SHORT).show();
            activity.loadingLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
