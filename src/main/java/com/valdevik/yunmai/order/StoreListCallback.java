/*
 * Appends the parsed XML list to StoreManagerFragment3's items, after the menu entries built
 * locally, and refreshes its grid; a parse error or network failure shows the same short toast if
 * the fragment is still attached.
 */
package com.valdevik.yunmai.order;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

import java.util.HashMap;
import java.util.List;

class StoreListCallback extends HttpCallback {
	final StoreManagerFragment3 fragment;

	StoreListCallback(StoreManagerFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try {
			// Parsing completes before the add, so a failed parse leaves the list unchanged.
			List<HashMap<String, String>> items = XmlResponseParser.parseIntroList(content);
			fragment.items.addAll(items);
			fragment.adapter.notifyDataSetChanged();
			
		} catch (Exception e) {
			e.printStackTrace();
			// getActivity returns null once the fragment is detached, and the toast needs a
			// context.
			if (fragment.getActivity() != null)
				Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
		}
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
