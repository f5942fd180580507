/*
 * Handles the bonus list response for BonusListFragment. It stores the available_predeposit value,
 * appends parsed coupon rows to items and refreshes the adapter. It shows the content_faile toast
 * on a parse exception or transport failure while the fragment is attached.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

class BonusListCallback extends HttpCallback {

	final BonusListFragment owner;

	BonusListCallback(BonusListFragment owner){
		this.owner = owner;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try {
			// The deposit is set before the rows are parsed, so it is kept even if parseCouponList
			// then throws.
			owner.availableDeposit = XmlResponseParser
					.extractTagOrZero(
							content,
							"available_predeposit");
			owner.items.addAll(XmlResponseParser
					.parseCouponList(content));
			owner.adapter.notifyDataSetChanged();

		} catch (Exception e) {
			e.printStackTrace();
			if (owner.getActivity() != null) {
				Toast.makeText(
						owner.getActivity(),
						owner.getActivity().getResources()
								.getString(
										R.string.content_faile),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		if (owner.getActivity() != null) {
			Toast.makeText(
					owner.getActivity(),
					owner.getActivity().getResources()
							.getString(
									R.string.content_faile),
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Hides the spinner whichever way the request ended, after success or failure.
	 */
	@Override
	public void onFinish() {
		super.onFinish();
		owner.progressBar.setVisibility(View.GONE);
	}

}
