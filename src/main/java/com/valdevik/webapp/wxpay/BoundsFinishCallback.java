/*
 * Handles one HTTP reply for PayActivity. A reply containing "type_id" is parsed as a JSON array
 * and sets the "refresh" preference to "1". It then opens ActivityGetBoundsFinsih with the type_id
 * of the third element and closes this activity. A reply containing "succ" sets the same flag and
 * reloads the member through fetchMember. Errors show a timeout toast, and onFinish hides the
 * loading layer.
 */
package com.valdevik.webapp.wxpay;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.ActivityGetBoundsFinsih;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.PrefsUtil;

import org.json.JSONArray;
import org.json.JSONException;

class BoundsFinishCallback extends HttpCallback {
    final PayActivity activity;

    BoundsFinishCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        try {
            // Both checks are substring matches, so a body holding both "type_id" and "succ" takes
            // the first branch.
            if (t.contains("type_id")) {
                try {
                    JSONArray jsonArray = new JSONArray(t);
                    PrefsUtil.putString(activity, "refresh", "1");
                    Intent intent = new Intent(activity,
                            ActivityGetBoundsFinsih.class);
                    intent.putExtra("type_id",
                            jsonArray.getJSONObject(2).getString("type_id"));
                    activity.startActivity(intent);
                    activity.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.loadingLayout.setVisibility(View.GONE);
                    activity.finish();
                }
            } else if (t.contains("succ")) {
                PrefsUtil.putString(activity, "refresh", "1");
                activity.fetchMember(activity);
            }

        } catch (Exception e) {
            e.printStackTrace();
            activity.loadingLayout.setVisibility(View.GONE);
            activity.finish();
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
        if (activity != null) {
            activity.loadingLayout.setVisibility(View.GONE);

        }
    }
}
