/*
 * Handles the reply to the favourite toggle that MyShopAdapter.addToFavorites sends for one star
 * button. The reply's msg text decides the outcome: each of the two success texts sets the
 * "updata" preference to "1" and swaps the clicked view's star drawable, the limit text shows a
 * toast, and any other text changes nothing. The start of the request hides the adapter's progress
 * bar, and a failure shows the generic failure toast.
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

class CollectCallback extends HttpCallback {
	private final View view;
	private final Context context;

	CollectCallback(final MyShopAdapter adapter, final View view, final Context context) {
		this.adapter = adapter;
		this.view = view;
		this.context = context;
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		try {
			JSONObject jsonObject = new JSONObject(t);
			// getString throws JSONException when msg is absent; that exception, and the one for
			// unparsable text, are caught and logged.
			if (jsonObject.getString("msg").equals("收藏成功")) {
				PrefsUtil.putString(adapter.context, "updata", "1");
				// btn_star is the drawable MyShopAdapter.getView uses when colle is "1", and
				// btn_staron is the one it uses otherwise.
				view.setBackgroundResource(R.drawable.btn_star);
			} else if (jsonObject.getString("msg").equals("成功删除收藏")) {
				PrefsUtil.putString(adapter.context, "updata", "1");
				view.setBackgroundResource(R.drawable.btn_staron);
			} else if (jsonObject.getString("msg").equals("您收藏的商品已达到6个")) {
				Toast.makeText(context, "您收藏的商品已达到6个", Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		if (context != null) {
			Toast.makeText(context, context.getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		adapter.progressBar.setVisibility(View.GONE);
	}

	final MyShopAdapter adapter;
}
