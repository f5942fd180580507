/*
 * Handles one page of MyShopFragment's goods list. The goods_list array in the JSON reply is
 * turned into maps, appended, and the adapter is redrawn. Errors roll the count back by 6 and show
 * a toast. onFinish hides the spinner and clears loading so the next page can be requested.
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

class MyShopCallback extends HttpCallback {
	final MyShopFragment fragment;
	MyShopCallback(MyShopFragment myShopFragment) {
		this.fragment = myShopFragment;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try {
			JSONObject obj = new JSONObject(content);
			// An empty array, compared as the text [], adds nothing and keeps the count. The next
			// load therefore asks for 6 more than this one did.
			if(!obj.getString("goods_list").equals("[]")){
				ArrayList<HashMap<String, String>> newItems = JsonUtils
						.jsonToMapList(obj.getString("goods_list"));
				fragment.items.addAll(newItems);
				fragment.adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// No page was added, so the next load asks for the same one again.
			fragment.offset -= 6;
			if (fragment.getActivity() != null) {
				Toast.makeText(
						fragment.getActivity(),
						fragment.getActivity().getResources()
								.getString(R.string.content_faile),
						Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		// Undoes the +6 from loadMore, as the parse-error path does.
		fragment.offset -= 6;
		if (fragment.getActivity() != null) {
			Toast.makeText(
					fragment.getActivity(),
					fragment.getActivity().getResources()
							.getString(R.string.content_faile),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		// Clearing loading here is what lets the next loadMore call through.
		fragment.progressBar.setVisibility(View.GONE);
		fragment.loading = false;
	}

}
