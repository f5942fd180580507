/*
 * Receives one page of goods for BrandPicFragment's paged grid. When a JSON response has a
 * non-empty goods_list, the list is converted to string maps, appended to the fragment's goods,
 * and the adapter is refreshed. On a parse error or a request failure, goodsCount is stepped back
 * by 6 to undo the advance loadGoods made, and the content-failure toast is shown. onFinish clears
 * the loading flag so that the next scroll can request again.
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

class BrandPicCallback extends HttpCallback {

	final BrandPicFragment brandPicFragment;

	BrandPicCallback(BrandPicFragment brandPicFragment) {
		this.brandPicFragment = brandPicFragment;
	}

	@Override
    public void onSuccess(String content) {
        super.onSuccess(content);

        try {
            JSONObject result = new JSONObject(content);

            // The raw text is compared with "[]". An empty page therefore adds nothing but leaves
            // goodsCount advanced, so a later scroll asks for the next offset.
            if (!result.getString("goods_list").equals("[]")) {

                ArrayList<HashMap<String,String>> items = JsonUtils.jsonToMapList(result.getString("goods_list"));
                this.brandPicFragment.goods.addAll(items);
                this.brandPicFragment.adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // no page was added, so the next load asks for the same one again
            this.brandPicFragment.goodsCount -= 6;
            if (this.brandPicFragment.getActivity() != null)
                Toast.makeText(this.brandPicFragment.getActivity(), this.brandPicFragment.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        // This is the same rollback as the parse-error path. For example, goodsCount goes from 12
        // back to 6, so the next loadGoods sends 12 again.
        this.brandPicFragment.goodsCount -= 6;
        if (this.brandPicFragment.getActivity() != null)
            Toast.makeText(this.brandPicFragment.getActivity(), this.brandPicFragment.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.brandPicFragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // This is the only place loading is reset, so loadGoods stays blocked until this runs.
        this.brandPicFragment.loading = false;
    }

}
