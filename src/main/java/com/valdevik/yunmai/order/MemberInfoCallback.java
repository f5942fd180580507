/*
 * Handles the member-info response by writing its results straight into BalanceFragment's fields
 * and views. A parse problem and a failed request both end in the same short failure toast.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.ShopHeaderHelper;

import org.json.JSONObject;

/**
 * Fills BalanceFragment's balance view, mobile field and shop header from the member-info
 * response.
 */
class MemberInfoCallback extends HttpCallback {
	final BalanceFragment owner;

	MemberInfoCallback(BalanceFragment walletFragment2) {
		owner = walletFragment2;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try {
			JSONObject root = new JSONObject(content);
			// A missing available_predeposit key shows as "0.00". member_mobile has no such
			// default, so if it is absent the call throws and control lands in the catch below.
			String available_predeposit = root.getJSONObject("member_info").has("available_predeposit") ? 
					root.getJSONObject("member_info").getString("available_predeposit") : "0.00";
			if (!root.getJSONObject("member_info").getString("member_mobile").equals(""))
				owner.mobile = root.getJSONObject("member_info").getString("member_mobile");
			else owner.mobile = "";
			owner.idView.setText(String.valueOf(available_predeposit));
			ShopHeaderHelper.setShopHeader(owner.getActivity(), owner.titleView, owner.messageView, owner.imageView);
		} catch (Exception e) {
			e.printStackTrace();
			// The activity check keeps a toast from being built after the fragment has been
			// detached.
			if (owner.getActivity() != null) Toast.makeText(owner.getActivity(), owner.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		// Uses the same failure message and the same attached-activity check as a parse error.
		if (owner.getActivity() != null) Toast.makeText(owner.getActivity(), owner.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The progress bar is hidden when the request starts, not when its result arrives.
		owner.progressBar.setVisibility(View.GONE);
	}
}
