/*
 * Response handler for the fans request. On success it parses the XML member list, appends it to
 * the fragment's fans list and refreshes the grid; in onFinish it hides the footer and ends the
 * pull-to-refresh.
 */
package com.valdevik.yunmai.order;

import android.view.View;

import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

class FansCallback extends HttpCallback {

	final FansFragment fansFragment;

	FansCallback(FansFragment fansFragment) {
		this.fansFragment = fansFragment;
	}

	@Override
	public void onSuccess(String response) {
		super.onSuccess(response);
		try {
			fansFragment.fans.addAll(XmlResponseParser.parseMemberList(response));
			fansFragment.fansAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			// A parse error is only printed, and the list stays as it was.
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
		fansFragment.footer.setVisibility(View.GONE);
		fansFragment.refreshView.onRefreshComplete();

	}
}
