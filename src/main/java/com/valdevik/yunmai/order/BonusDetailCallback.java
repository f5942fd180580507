/*
 * Turns the bonus_list response for BonusDetailFragment into header text and list rows. It writes
 * straight into the fragment's package-visible fields, so the fragment must have run onCreateView
 * before any response arrives.
 */
package com.valdevik.yunmai.order;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

class BonusDetailCallback extends HttpCallback {

	final BonusDetailFragment owner;

	BonusDetailCallback(BonusDetailFragment owner){
		this.owner = owner;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		System.out.println("jjxxxdf" + "content" + content);
		try {
			// The two header texts, then the rows for BoundDetailAdapter. A parse failure shows
			// content_faile while getActivity() is non-null.
			owner.totalPriceView.setText(XmlResponseParser
					.extractTagOrEmpty(content,
							"type_money"));
			owner.bonusView.setText(XmlResponseParser
					.extractTagOrEmpty(content,
							"bonus_money"));
			// Rows are appended rather than replaced, so a second response would add to the
			// earlier rows.
			owner.items.addAll(XmlResponseParser.parseCouponList(content));
			System.out.println("jjlist" + owner.items.size());
			owner.adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
			if (owner.getActivity() != null) {
				Toast.makeText(
						owner.getActivity(),
						owner.getActivity()
								.getResources()
								.getString(
										R.string.content_faile),
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		// Transport failures get the same toast as parse errors, and the getActivity() check skips
		// it once the fragment is detached.
		if (owner.getActivity() != null) {
			Toast.makeText(
					owner.getActivity(),
					owner.getActivity()
							.getResources()
							.getString(
									R.string.content_faile),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}
}
