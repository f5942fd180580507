/*
 * Fills a store page's goods list from a JSON reply, appending to fragment.goods and refreshing
 * its adapter. Two reply shapes are read: a goods_list field holding the list as a string, or a
 * goods_type_list array whose entries each carry a goodsList array, all merged into one flat list.
 * Parse errors are only logged, and onFinish hides the fragment's progress bar.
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

class StoreDetailCallback extends HttpCallback {

    final StoreIndexFragment fragment;

    StoreDetailCallback(StoreIndexFragment storeDetailFragment2) {
        fragment = storeDetailFragment2;
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("goods_list")) {
                // A literal empty-array string is skipped, leaving both the list and the adapter
                // untouched.
                if (!jsonObject.getString("goods_list").equals("[]")) {
                    ArrayList<HashMap<String, String>> list = JsonUtils
                            .jsonToMapList(jsonObject
                                    .getString("goods_list"));
                    fragment.goods.addAll(list);
                    fragment.adapter.notifyDataSetChanged();
                }
            } else {
                if (jsonObject.has("goods_type_list")) {
                    // For example, two type entries with three and two goods add five rows, and
                    // the adapter is notified once after the loop.
                    for (int i = 0; i < jsonObject.getJSONArray(
                            "goods_type_list").length(); i++) {
                        ArrayList<HashMap<String, String>> maps = JsonUtils
                                .jsonArrayToMapList(jsonObject
                                        .getJSONArray("goods_type_list")
                                        .getJSONObject(i)
                                        .getJSONArray("goodsList"));
                        // A null result from the map conversion is skipped rather than added.
                        if (maps != null) {
                            fragment.goods.addAll(maps);
                        }
                    }
                    fragment.adapter.notifyDataSetChanged();
                    return;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(),
                    fragment.getActivity().getResources().getString(R.string.content_faile),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.progressBar.setVisibility(View.GONE);
    }
}
