/*
 * Handles the reply to PayOrderFragment.submitPayment. If the third element of the JSON array has
 * pay_sn2 or pay_sn3, that value becomes the fragment's paySn and the return request is sent as
 * action 5 under the same parameter name; any JSON error falls back to action 4, the amount query.
 * On failure a timeout toast is shown, and both failure and finish hide the progress bar while the
 * fragment is attached.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONArray;
import org.json.JSONException;

class PayCheckCallback extends HttpCallback {

	final PayOrderFragment homeFragment;

	PayCheckCallback(PayOrderFragment homeFragment) {
		super();
		this.homeFragment = homeFragment;
	}

	@Override
	public void onSuccess(String string) {
		super.onSuccess(string);
		try {
			JSONArray carts = new JSONArray(string);
			// Without pay_sn2, pay_sn3 is read; if neither exists, getString throws JSONException
			// and the catch path runs.
			if (carts.getJSONObject(2).has("pay_sn2")) {
				homeFragment.paySn = carts.getJSONObject(2).getString("pay_sn2");
				homeFragment
						.requestPayUrl(
								5,
								"https://www.shop.example/shop/index.php?act=payment&op=return"
										+ "&pay_sn2=" + homeFragment.paySn);
			} else {
				homeFragment.paySn = carts.getJSONObject(2).getString("pay_sn3");
				homeFragment
						.requestPayUrl(
								5,
								"https://www.shop.example/shop/index.php?act=payment&op=return"
										+ "&pay_sn3=" + homeFragment.paySn);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// paySn is unchanged here, because the assignments above happen only after getString
			// succeeds.
			homeFragment.requestPayUrl(4, "https://www.shop.example/shop/index.php?act=apps&op=order_pay&pay_sn="+homeFragment.paySn+"&fields=order_state,pd_amount,bonus_amount,order_amount");
		}
	}

	@Override
	public void onFailure(Throwable throwable, String msg) {
		super.onFailure(throwable, msg);
		if (homeFragment.getActivity() != null) {
			Toast.makeText(homeFragment.getActivity(), "网络超时请稍后", Toast.LENGTH_SHORT).show();
			homeFragment.progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		if (homeFragment.getActivity() != null) {
			homeFragment.progressBar.setVisibility(View.GONE);
		}
	}
}
