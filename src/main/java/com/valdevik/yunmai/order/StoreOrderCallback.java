/*
 * Handles the order list response for StoreOrderFragment. Parsed orders are appended to
 * fragment.orders and the adapter is refreshed. A parse error and a network failure both show the
 * content_faile toast, but only while the fragment is attached. onFinish ends the pull-to-refresh
 * and hides the spinner.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

class StoreOrderCallback extends HttpCallback {

	final StoreOrderFragment fragment;

	StoreOrderCallback(StoreOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try {
			// Appends without clearing, so orders from earlier responses stay in the list.
			fragment.orders.addAll(XmlResponseParser.parseOrderList(content));
			// If parsing throws, this notify is skipped and the list is not redrawn.
			fragment.orderAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			System.out.println("jjxxxss" + e.getMessage());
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
		// Both indicators are reset here rather than in the success or failure branches.
		fragment.refreshView.onRefreshComplete();
		fragment.progressBar.setVisibility(View.GONE);
	}

}
