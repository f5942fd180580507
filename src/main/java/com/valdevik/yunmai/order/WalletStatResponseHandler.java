/*
 * Reads the statistics reply as JSON and writes today and yesterday figures into the fragment's
 * three text views. A missing key or bad JSON throws, which stops the remaining writes and shows
 * content_faile. A failed request shows content_faile too, but only while the fragment has an
 * activity.
 */
package com.valdevik.yunmai.order;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONObject;

class WalletStatResponseHandler extends HttpCallback {

	final WalletStatFragment fragment;

	WalletStatResponseHandler(WalletStatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try {
			JSONObject object = new JSONObject(content);
			// For example, order_count2 of {"today":"3","yesterday":"5"} puts 今:3 昨:5 into
			// orderCountView.
			fragment.orderCountView.setText("今:"
					+ object.getJSONObject("order_count2").getString("today") + " 昨:"
					+ object.getJSONObject("order_count2").getString("yesterday"));
			// If order_money is missing, orderCountView keeps the text already written above while
			// the other two views stay unchanged.
			fragment.orderMoneyView.setText("今:"
					+ object.getJSONObject("order_money").getString("today") + " 昨:"
					+ object.getJSONObject("order_money").getString("yesterday"));
			fragment.viewCountView.setText("今:" + object.getString("shop_views")
					+ " 昨：" + object.getString("shop_views"));
		} catch (Exception e) {
			e.printStackTrace();
			if (fragment.getActivity() != null) {
				Toast.makeText(fragment.getActivity(),
						fragment.getActivity().getResources().getString(R.string.content_faile),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		if (fragment.getActivity() != null) {
			Toast.makeText(fragment.getActivity(),
					fragment.getActivity().getResources().getString(R.string.content_faile),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

}
