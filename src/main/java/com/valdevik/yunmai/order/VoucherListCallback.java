/*
 * Handles both VoucherListFragment requests, told apart by requestCode. Code 2 is a voucher claim,
 * whose JSON msg picks one of two toasts. Any other code is the voucher list, whose voucher array
 * is converted by JsonUtils and appended to items before the adapter refresh. Parse errors and
 * transport failures show content_faile while the fragment is attached.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class VoucherListCallback extends HttpCallback {

	final VoucherListFragment owner;
	private final int requestCode;

	VoucherListCallback(VoucherListFragment owner, int requestCode){
		this.owner = owner;
        this.requestCode = requestCode;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);

		try {
			// Code 2 comes from VoucherExchangeCallback, and the first list load uses 1.
			if (requestCode == 2) {
				JSONObject mObject = new JSONObject(content);
				String msg = mObject.getString("msg");
				// A reply with no msg field throws in getString and ends in the content_faile
				// toast instead.
				if (msg.contains("成功")) {
					Toast.makeText(owner.getActivity(), "领取优惠券成功", Toast.LENGTH_SHORT).show();

				} else {
					Toast.makeText(owner.getActivity(), "已经领取优惠券或优惠券已经过期", Toast.LENGTH_SHORT).show();
				}
			} else {
				JSONObject mObject = new JSONObject(content);

				// getJSONArray throws when voucher is absent or is not an array, which lands in
				// the catch block.
				JSONArray vouchers = mObject.getJSONArray("voucher");

				if (vouchers != null) {
					owner.items.addAll(JsonUtils.jsonArrayToMapList(vouchers));
				}
				owner.adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (owner.getActivity() != null) {
				Toast.makeText(owner.getActivity(), owner.getActivity().getResources()
						.getString(R.string.content_faile), Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		if (owner.getActivity() != null) {
			Toast.makeText(owner.getActivity(), owner.getActivity().getResources()
					.getString(R.string.content_faile), Toast.LENGTH_SHORT)
					.show();
		}

	}

	@Override
	public void onFinish() {
		super.onFinish();
		// Runs after both request codes and is guarded on getActivity() like the toasts.
		if (owner.getActivity() != null) {
			owner.progressBar.setVisibility(View.GONE);
		}
	}

}
