/*
 * Handles the reply to an add-to-shop request from MyShopEarnAdapter. A non-empty reply whose str
 * is not the shop-limit text sets the preference updata to 1 and shows a success toast, and
 * finishing hides the adapter's progress bar.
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

class ShopGoodsAddHandler extends HttpCallback {
	
	final MyShopEarnAdapter host;
	private final Context context;

	ShopGoodsAddHandler(MyShopEarnAdapter adapter, Context context) {
		this.host = adapter;
		this.context = context;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try {
			// Null or empty replies skip parsing and show the limit toast. A missing str or
			// unparseable JSON throws into the catch, which shows the generic failure text.
			if (content != null && !content.equals("")
					&& !new JSONObject(content).getString("str").equals("您的小店已经有6个商品")) {
				PrefsUtil.putString(context, "updata", "1");
				Toast.makeText(context, "添加商品成功", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, "您的小店已经有6个商品", Toast.LENGTH_SHORT)
						.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(context, context.getResources().getString(R.string.content_faile),
					Toast.LENGTH_SHORT).show();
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
