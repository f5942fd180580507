/*
 * Appends a page of goods from a JSON reply to GoodsListFragment's list and refreshes its adapter.
 * Two reply shapes are accepted: a flat goods_list array, or goods_type_list, whose entries each
 * carry a goodsList array that is merged in order. Parse errors and request failures take 7 back
 * off fragment.offset, and onFinish hides the progress bar and resets fragment.loading.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

class GoodsListCallback extends HttpCallback {

	final GoodsListFragment fragment;

	GoodsListCallback(GoodsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		try {
			JSONObject object = new JSONObject(t);
			// goods_list wins when present; the literal string "[]" is skipped, so an empty page
			// adds nothing and doesn't refresh the adapter.
			if (object.has("goods_list")) {
				if (!object.getString("goods_list").equals("[]")) {
					ArrayList<HashMap<String, String>> mapList = JsonUtils
							.jsonToMapList(object.getString("goods_list"));
					fragment.goodsList.addAll(mapList);
					fragment.adapter.notifyDataSetChanged();
				}
			} else {
				if (object.has("goods_type_list")) {
					// E.g. two type entries with 3 and 4 goods append 7 maps, in entry order; a
					// null conversion result for an entry is skipped.
					for (int i = 0; i < object.getJSONArray("goods_type_list").length(); i++) {
						ArrayList<HashMap<String, String>> mapList = JsonUtils
								.jsonArrayToMapList(object
										.getJSONArray("goods_type_list")
										.getJSONObject(i)
										.getJSONArray("goodsList"));
						if (mapList != null) {
							fragment.goodsList.addAll(mapList);
						}
					}
					fragment.adapter.notifyDataSetChanged();
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// 没有加上这一页，下次加载再请求同一页
			fragment.offset -= 7;
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		// Same rollback as a parse error, so the failed page is requested again on the next load.
		fragment.offset -= 7;
		if (fragment.getActivity() != null) {
			Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		fragment.progressBar.setVisibility(View.GONE);
		fragment.loading = false;
	}
}
