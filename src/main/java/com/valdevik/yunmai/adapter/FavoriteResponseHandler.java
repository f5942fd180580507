/*
 * Handles the favorite-toggle response by parsing JSON and comparing "msg" with three known server
 * messages. On a successful add or removal it writes "updata" = "1" to preferences and swaps the
 * clicked button's background. On the limit message it only shows a toast. Unknown messages and
 * JSON errors change nothing except hiding the progress bar in onFinish.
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

class FavoriteResponseHandler extends HttpCallback {
	final ShopGoodsAdapter owner;
	private final View itemView;
	private final Context context;

	FavoriteResponseHandler(final ShopGoodsAdapter adapter, final View itemView, final Context context) {
		this.owner = adapter;
		this.itemView = itemView;
		this.context = context;
	}

	@Override
	public void onSuccess(String result) {
		super.onSuccess(result);
		try {
			// A missing "msg" key throws a JSONException that is caught below, so the button is
			// left untouched.
			JSONObject object = new JSONObject(result);
			// Added goes to btn_star and removed goes to btn_staron, the same mapping getView uses
			// for "colle" values "1" and other.
			if (object.getString("msg").equals("收藏成功")) {
				PrefsUtil.putString(owner.context, "updata", "1");
				itemView.setBackgroundResource(R.drawable.btn_star);
			} else if (object.getString("msg").equals("成功删除收藏")) {
				PrefsUtil.putString(owner.context, "updata", "1");
				itemView.setBackgroundResource(R.drawable.btn_staron);
			} else if (object.getString("msg").equals("您收藏的商品已达到6个")) {
				Toast.makeText(context, "您收藏的商品已达到6个", Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable arg0, String arg1) {
		super.onFailure(arg0, arg1);
		if (context != null) {
			Toast.makeText(context, context.getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		owner.progressBar.setVisibility(View.GONE);
	}
}
