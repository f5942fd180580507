/*
 * Handles a JSON reply whose "msg" reports a favorite being added, removed or the limit being
 * reached. On add or remove it sets the star icon to the new state and writes a refresh flag to
 * preferences, then shows the message as a toast. onFailure shows the generic load-failure text,
 * and onFinish hides the owner's loading bar.
 */
package com.valdevik.yunmai.order;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

class FavoriteCallback extends HttpCallback {
    final StoreDetailFragment owner;
    private final Context context;

    FavoriteCallback(StoreDetailFragment fragment, Context context) {
        this.owner = fragment;
        this.context = context;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        try {
            JSONObject json = new JSONObject(str);
            // The msg text must match exactly. Success sets btn_star and removal sets btn_staron,
            // the same icons GoodsLoadCallback uses for colle "1" and other values. The
            // limit-of-six reply leaves the icon unchanged, and any other message only reaches the
            // toast.
            if (json.getString("msg").equals("收藏成功")) {
                // "updata" is set to "1" only in the two branches that change state; the limit
                // reply does not write it.
                PrefsUtil.putString(this.owner.getActivity(), "updata", "1");
                this.owner.loveIcon.setImageResource(R.drawable.btn_star);
            } else if (json.getString("msg").equals("成功删除收藏")) {
                PrefsUtil.putString(this.owner.getActivity(), "updata", "1");
                this.owner.loveIcon.setImageResource(R.drawable.btn_staron);
            } else if (json.getString("msg").equals("您收藏的商品已达到6个")) {
                // 已达上限时图标不变
            }
            if (this.owner.getActivity() != null) {
                // The toast uses the context passed to the constructor, but it is shown only while
                // the fragment is still attached.
                Toast.makeText(context, json.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A malformed body or a missing "msg" key lands here, so neither the icon nor the
            // toast changes.
            e.printStackTrace();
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
        if (this.owner.getActivity() != null) {
            this.owner.loadingBar.setVisibility(View.GONE);
        }
    }
}
