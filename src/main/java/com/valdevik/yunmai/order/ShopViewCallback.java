/*
 * Handles the shop listing reply for ShopViewFragment: it fills the header texts and appends the
 * goods to the fragment's list. The header uses the share_info object's desc and title when
 * present. Without share_info, it falls back to the shop_name and description preferences. Parse
 * errors and failures show a generic toast, and onFinish hides the progress bar.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.JsonUtils;
import com.valdevik.yunmai.tool.PrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

class ShopViewCallback extends HttpCallback {
	final ShopViewFragment fragment;

	ShopViewCallback(ShopViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String m) {
		super.onSuccess(m);
		try {
			JSONObject object = new JSONObject(m);
			// With no braces, this check guards the whole if/else below, so the header texts are
			// set only when shopPicView was found in onCreateView.
			if(fragment.shopPicView != null)
				if(object.has("share_info")){
					fragment.messageView.setText(object.getJSONObject("share_info").getString("desc"));
					fragment.titleView.setText(object.getJSONObject("share_info").getString("title"));
				}else {
					fragment.titleView.setText(PrefsUtil.getString2(fragment.getActivity(), "shop_name"));
					fragment.messageView.setText(PrefsUtil.getString2(fragment.getActivity(), "description"));
				}
			// An empty array leaves the list and adapter untouched. A JSON error on the way, such
			// as a missing goods_list key, lands in the catch and shows the toast.
			if(!object.getString("goods_list").equals("[]")){
				ArrayList<HashMap<String,String>> goodslist = JsonUtils.jsonToMapList(object.getString("goods_list"));
				fragment.goodsList.addAll(goodslist);
				fragment.adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (fragment.getActivity() != null)
				Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		if (fragment.getActivity() != null)
			Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish() {
		super.onFinish();
		fragment.progressBar.setVisibility(View.GONE);
	}

}
