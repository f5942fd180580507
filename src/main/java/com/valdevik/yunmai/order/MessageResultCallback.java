/*
 * Handles both kinds of MessageFragment request, chosen by the type passed from requestData. Type
 * 1 is the list load and type 2 is a claim; any other type is ignored.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.JsonUtils;

import org.json.JSONObject;

class MessageResultCallback extends HttpCallback {
	final MessageFragment fragment;
	private final int requestType;

	MessageResultCallback(MessageFragment messageFragment, int requestType) {
		this.fragment = messageFragment;
		this.requestType = requestType;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try {
			if (requestType == 1) {
				JSONObject root = new JSONObject(content);
				// Each message_array entry becomes one map. The maps are collected in newItems and
				// then copied into items, the list the adapter shows.
				fragment.newItems.addAll(JsonUtils.jsonArrayToMapList(root.getJSONArray("message_array")));
				fragment.items.addAll(fragment.newItems);
				fragment.adapter.notifyDataSetChanged();
			} else if (requestType == 2) {
				JSONObject root = new JSONObject(content);
				// Only the exact string "true" in msg counts as success. Anything else gives the
				// failure toast.
				if (root.getString("msg").equals("true")) {
					Toast.makeText(fragment.getActivity(), "领取成功", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(fragment.getActivity(), "领取失败或已经领取", Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {
			// Parse errors are only printed; no toast is shown for them.
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		if (fragment.getActivity() != null) Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onStart() {
		super.onStart();
		fragment.progressBar.setVisibility(View.GONE);
	}
}
