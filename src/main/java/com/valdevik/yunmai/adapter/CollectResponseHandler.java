/*
 * Handles the reply to MyShopAdapter2.addToCollection by comparing the JSON str field with three
 * server messages. Two of them set the "updata" preference to "1" and switch the clicked view's
 * background between btn_star and btn_staron; the third shows a limit toast. Any other str value
 * changes nothing, and a body that fails to parse is only logged. A request failure shows the
 * content_faile string, and onStart hides the adapter's progress bar.
 */
package com.valdevik.yunmai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CollectResponseHandler extends HttpCallback {
    private final Context context;
    final MyShopAdapter2 adapter;
    private final View itemView;

    CollectResponseHandler(MyShopAdapter2 myShopAdapter2, View itemView, Context ct) {
        this.adapter = myShopAdapter2;
        this.itemView = itemView;
        this.context = ct;
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);

        try {
            JSONObject js = new JSONObject(t);
            if (js.getString("str").equals("收藏成功")) {
                PrefsUtil.putString(adapter.context, "updata", "1");
                // itemView is the button the user clicked, so that button's own background
                // changes.
                itemView.setBackgroundResource(R.drawable.btn_star);
            } else if (js.getString("str").equals("成功删除收藏")) {
                PrefsUtil.putString(adapter.context, "updata", "1");
                itemView.setBackgroundResource(R.drawable.btn_staron);
            } else if (js.getString("str").equals("您收藏的商品已达到6个")) {
                Toast.makeText(context, "您收藏的商品已达到6个",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        if (context != null) {
            Toast.makeText(context,
                    context.getResources().getString(R.string.content_faile),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        adapter.progressBar.setVisibility(View.GONE);
    }

}
