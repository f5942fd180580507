/*
 * Handles the reply to ShopViewAdapter's add-to-shop request. A non-empty reply whose msg is not
 * the shop-limit text sets updata to 1 in preferences and shows a success toast, other replies
 * show the limit toast, and finishing hides the progress bar.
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

/**
 * Callback for add-to-shop from ShopViewAdapter. Unlike ShopGoodsAddHandler, it reads msg, not
 * str.
 */
class ShopGoodsAddResultHandler extends HttpCallback {

	final ShopViewAdapter host;
	private final Context context;

	ShopGoodsAddResultHandler(ShopViewAdapter adapter, Context context) {
		this.host = adapter;
		this.context = context;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try {
			// optString yields an empty string when msg is absent, so a parseable reply without
			// msg counts as a success; for example, a reply holding an empty JSON object shows the
			// success toast.
			if (content != null && !content.equals("")
					&& !new JSONObject(content).optString("msg").equals("您的小店已经有6个商品")) {
				PrefsUtil.putString(context, "updata", "1");
				Toast.makeText(context, "添加商品成功", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, "您的小店已经有6个商品", Toast.LENGTH_SHORT)
						.show();
			}
		} catch (JSONException e) {
			// A reply that does not parse ends here, and no toast is shown.
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable exception, String strMsg) {
		super.onFailure(exception, strMsg);
		if (host.context != null) {
			Toast.makeText(
					context,
					host.context.getResources().getString(
							R.string.content_faile), Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		host.progressBar.setVisibility(View.GONE);
	}

}
