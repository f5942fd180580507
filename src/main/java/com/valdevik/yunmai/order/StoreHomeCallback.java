/*
 * Replaces the store home fragment's storeItems with the parsed goods price list and notifies its
 * storeAdapter and brandAdapter. On failure it shows the content_faile toast while the fragment is
 * attached.
 */
package com.valdevik.yunmai.order;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

class StoreHomeCallback extends HttpCallback {
	final StoreHomeFragment fragment;

	StoreHomeCallback(StoreHomeFragment storeHomeFragment) {
		this.fragment = storeHomeFragment;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		// Cleared before parsing, so when parsing throws, the list is left empty and storeAdapter
		// is not notified, though brandAdapter still is.
		fragment.storeItems.clear();
		try {
			fragment.storeItems.addAll(XmlResponseParser.parseGoodsPriceList(content));
			// 更新适配器
			fragment.storeAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
		fragment. brandAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		if (fragment.getActivity() != null)
			Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

}
