/*
 * Reacts to ShopViewAdapter's collect reply by comparing msg against three string resources in
 * turn, then updating the clicked button or showing a toast. A failure shows the generic failure
 * text, and finishing hides the adapter's progress bar.
 */
package com.valdevik.yunmai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for a collect request from ShopViewAdapter. The reply's msg decides the star
 * background of the clicked button.
 */
class ShopGoodsCollectHandler extends HttpCallback {

	final ShopViewAdapter host;
	private final Context context;
	/**
	 * The button that was clicked, kept so its background can change when the reply arrives.
	 */
	private final View view;

	ShopGoodsCollectHandler(ShopViewAdapter adapter, Context context,
			View view) {
		this.host = adapter;
		this.context = context;
		this.view = view;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try {
			JSONObject jo = new JSONObject(content);
			// msg is read again for each branch and the first match wins. A msg that matches none
			// of the three resources changes nothing.
			if (jo.getString("msg").equals(
					context.getResources().getString(
							R.string.param_earn_love_success))) {
				view.setBackgroundResource(R.drawable.btn_star);
			} else if (jo.getString("msg").equals(
					context.getResources().getString(
							R.string.param_earn_love_success_del))) {
				view.setBackgroundResource(R.drawable.btn_staron);
			} else if (jo
					.getString("msg")
					.equals(context
							.getResources()
							.getString(
									R.string.param_earn_love_success_equals_six))) {
				Toast.makeText(
						context,
						context.getResources().getString(
								R.string.param_earn_love_success_equals_six),
						Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			// A missing msg or an unparseable reply ends here, with the button unchanged and no
			// toast.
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
