/*
 * Handles responses for OffSaleGoodsFragment pages; a non-empty "goods_list" is appended to the
 * fragment's list and the adapter is refreshed. It shares the fragment's offset and loading
 * fields. On a parse error or a request failure, offset is stepped back by 6 so that the next load
 * asks for the same page again. onFinish clears loading so that another page may be requested.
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

class MyShopPageCallback extends HttpCallback {

    final OffSaleGoodsFragment shopFragment;

    MyShopPageCallback(OffSaleGoodsFragment shopfragment) {
        this.shopFragment = shopfragment;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        try {
            JSONObject json = new JSONObject(content);
            if (!json.getString("goods_list").equals("[]")) {
                ArrayList<HashMap<String, String>> lists = JsonUtils.jsonToMapList(json.getString("goods_list"));
                shopFragment.goodsList.addAll(lists);
                shopFragment.adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // 没有加上这一页，下次加载再请求同一页
            shopFragment.offset -= 6;
            if (shopFragment.getActivity() != null) {
                Toast.makeText(shopFragment.getActivity(),
                        shopFragment.getActivity().getResources().getString(R.string.content_faile),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        // The same step-back as on the parse-error path, so a network failure also leaves the page
        // to be requested again.
        shopFragment.offset -= 6;
        if (shopFragment.getActivity() != null) {
            Toast.makeText(shopFragment.getActivity(),
                    shopFragment.getActivity().getResources().getString(R.string.content_faile),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        shopFragment.progressBar.setVisibility(View.GONE);
        // Runs after both success and failure, so loading is reset on every outcome.
        shopFragment.loading = false;
    }

}
