/*
 * Handles the favourites request that FavoriteGoodsFragment.loadFavorites issues. A non-empty
 * "goods_list" is parsed into maps, appended to the fragment's list, and the grid adapter is
 * refreshed. A request failure shows a toast while the fragment is attached, and onFinish hides
 * the progress bar.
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

class FavoriteGoodsCallback extends HttpCallback {

    final FavoriteGoodsFragment favoriteFragment;

    FavoriteGoodsCallback(FavoriteGoodsFragment favoritefragment) {
        this.favoriteFragment = favoritefragment;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        try {
            JSONObject json = new JSONObject(content);
            // The raw text "[]" marks an empty result, so nothing is added and the adapter is not
            // refreshed. Any exception here, including a missing "goods_list", is only logged and
            // shows no toast.
            if (!json.getString("goods_list").equals("[]")) {
                ArrayList<HashMap<String, String>> lists = JsonUtils
                        .jsonToMapList(json.getString("goods_list"));
                favoriteFragment.goodsList.addAll(lists);
                favoriteFragment.adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);

        if (favoriteFragment.getActivity() != null) {
            Toast.makeText(favoriteFragment.getActivity(),
                    favoriteFragment.getActivity().getResources().getString(R.string.content_faile),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        favoriteFragment.progressBar.setVisibility(View.GONE);
    }

}
