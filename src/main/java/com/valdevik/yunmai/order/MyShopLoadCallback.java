/*
 * Handles a paged goods request for EarnShareFragment: a non-empty goods_list is parsed from JSON
 * and appended to the owner's goods, and both failure paths step owner.page back by 10. onFinish
 * hides the progress bar and clears loading whatever the outcome.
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

class MyShopLoadCallback extends HttpCallback {
	final EarnShareFragment owner;
	MyShopLoadCallback(EarnShareFragment owner){
		this.owner=owner;
	}
	@Override
	public void onSuccess(String response) {
		super.onSuccess(response);
		try {
			JSONObject object = new JSONObject(response);
			// A literal "[]" adds nothing and leaves page unchanged; a missing goods_list key
			// throws and goes to the catch.
			if (!object.getString("goods_list").equals("[]")) {
				ArrayList<HashMap<String, String>> items = JsonUtils.jsonToMapList(object.getString("goods_list"));
				owner.goods.addAll(items);
				owner.adapter.notifyDataSetChanged();
			}
		}catch(Exception e){
			e.printStackTrace();
			// 没有加上这一页，下次加载再请求同一页
			owner.page -= 10;
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		owner.page -= 10;
		if(owner.getActivity()!=null){
			Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		owner.progressBar.setVisibility(View.GONE);
		owner.loading = false;
	}
}
