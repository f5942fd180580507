/*
 * Fills ShopListFragment's goods grid from the shop listing that loadShops requests. onSuccess
 * parses the goods_list array into maps and appends them to the fragment's goodsList. When shopNum
 * is "1", the list is then padded with empty maps up to eight entries. Failures show a generic
 * toast. onFinish hides the progress bar and sets the updata preference to "0", so the next
 * onResume does not load again.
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

class ShopListCallback extends HttpCallback {
	final ShopListFragment fragment;

	ShopListCallback(ShopListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String m) {
		super.onSuccess(m);
		System.out.println("jjxxxc" + "content" + m);
		try {
			JSONObject object = new JSONObject(m);
			// The list is filled only when shopNum is not "1", or when it is "1" and viewsIcon was
			// found in the activity.
			if(!fragment.shopNum.equals("1") || (fragment.viewsIcon != null)){
				if(!object.getString("goods_list").equals("[]")){
					ArrayList<HashMap<String,String>> goodslist = JsonUtils.jsonToMapList(object.getString("goods_list"));
					fragment.goodsList.addAll(goodslist);
					// Padding example: 5 goods give count 5, so the loop adds 3 empty maps and the
					// grid shows 8 cells; with 8 or more goods nothing is added.
					if(fragment.shopNum.equals("1") && (fragment.goodsList.size() < 8)){
						int count = fragment.goodsList.size();
						for(int i = 0; i < 8-count; i++){
							fragment.goodsList.add(new HashMap<String, String>());
						}
					}
					fragment.adapter.notifyDataSetChanged();
				} else {
					// An empty array still pads to eight placeholders when shopNum is "1": from 0
					// goods to 8 empty maps.
					if(fragment.shopNum.equals("1") && (fragment.goodsList.size() < 8)){
						int count = fragment.goodsList.size();
						for(int i = 0; i < 8-count; i++){
							fragment.goodsList.add(new HashMap<String, String>());
						}
					}
					fragment.adapter.notifyDataSetChanged();
				}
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
		// Skipped when the fragment is detached; then the progress bar is not hidden and updata
		// stays as it was.
		if (fragment.getActivity() != null) {
			fragment.progressBar.setVisibility(View.GONE);
			PrefsUtil.putString(fragment.getActivity(), "updata", "0");
		}
	}

}
