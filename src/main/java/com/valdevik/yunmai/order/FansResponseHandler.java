/*
 * Adds members parsed from a successful response to the PartnerFragment's list and refreshes its
 * adapter. onFinish hides the footer and ends the pull-to-refresh state.
 */
package com.valdevik.yunmai.order;

import android.view.View;

import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

class FansResponseHandler extends HttpCallback {

	final PartnerFragment fragment;

	FansResponseHandler(PartnerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try {
			// A parse error is caught and printed, so addAll is skipped and the list keeps its old
			// rows.
			fragment.partners.addAll(XmlResponseParser
					.parseMemberList(content));
			fragment.partnerAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		fragment.footerLayout.setVisibility(View.GONE);
		fragment.refreshView.onRefreshComplete();
	}

}
