/*
 * Handles the reply to a request that lists goods in the user's shop. It writes a refresh flag to
 * preferences and shows either the six-goods limit message or a listing success toast. onFailure
 * shows the generic load-failure text, and onFinish hides the loading bar.
 */
package com.valdevik.yunmai.order;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.PrefsUtil;

import org.json.JSONObject;

class ShelfGoodsCallback extends HttpCallback {
    final StoreDetailFragment owner;
    private final Context context;

    ShelfGoodsCallback(StoreDetailFragment fragment, Context context) {
        this.owner = fragment;
        this.context = context;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        // "updata" is set before any check, so it is written even for the limit reply or after the
        // fragment has detached.
        PrefsUtil.putString(this.owner.getActivity(), "updata", "1");
        try {
            if (this.owner.getActivity() == null) {
                return;
            }
            // A null or empty body is treated like the limit reply. Otherwise msg is compared with
            // the limit text, and optString returns "" for a missing key, so a reply without msg
            // counts as success. Malformed JSON throws into the empty catch, and no toast is
            // shown.
            if (str == null || str.equals("") || new JSONObject(str).optString("msg").equals("您的小店已经有6个商品")) {
                Toast.makeText(this.context, "您的小店已经有6个商品", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.context, "商品上架成功", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(Throwable th, String str) {
        super.onFailure(th, str);
        if (this.owner.getActivity() != null) {
            Toast.makeText(this.owner.getActivity(), this.owner.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.owner.loadingBar.setVisibility(View.GONE);
    }
}
