/*
 * Receives the result of MyShopAdapter2.addToShop and reports it with a toast. Each success
 * response first sets the "updata" preference to "1", and the body's str field then picks between
 * the limit message and the success message. A body that is not JSON, or that lacks str, shows the
 * content_faile string instead, and so does a request failure. onStart hides the adapter's
 * progress bar.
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

class AddToShopResponseHandler extends HttpCallback {
    private final Context context;
    final MyShopAdapter2 adapter;

    AddToShopResponseHandler(MyShopAdapter2 myShopAdapter2, Context ct) {
        this.adapter = myShopAdapter2;
        this.context = ct;
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        // This runs before the body is checked, so a limit reply or a body that fails to parse
        // still leaves "updata" set to "1".
        PrefsUtil.putString(adapter.context, "updata", "1");

        try {
            // An empty t reaches the limit toast before any parsing is attempted.
            if (t == null || t.equals("")
                    || new JSONObject(t).getString("str").equals("您的小店已经有6个商品")) {
                Toast.makeText(context, "您的小店已经有6个商品",
                        Toast.LENGTH_SHORT).show();
            } else {

                Toast.makeText(context, "添加商品成功", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(context,
                    context.getResources().getString(R.string.content_faile),
                    Toast.LENGTH_SHORT).show();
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
