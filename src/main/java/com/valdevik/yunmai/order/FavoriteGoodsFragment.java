/*
 * A grid of the user's favourite goods. onCreateView builds the grid and its adapter around an
 * empty list. Each onResume calls loadFavorites, which clears that list and requests the
 * favourites again, and FavoriteGoodsCallback fills the list when the response arrives. Item
 * clicks go to FavoriteItemClickListener, which reads from the same list by position.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.ShopGoodsEditAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FavoriteGoodsFragment extends NavigationFragment {

    ProgressBar progressBar;
    ShopGoodsEditAdapter adapter;
    List<HashMap<String, String>> goodsList;
    int offset = -6;
    UMSocialService shareService;

    /**
     * The no-argument constructor gets the share service from the factory, while the other
     * constructor lets a caller pass one in. The adapter receives whichever service was given.
     */
    public FavoriteGoodsFragment() {
        this(UMServiceFactory.getUMSocialService("com.umeng.share"));
    }

    public FavoriteGoodsFragment(UMSocialService shareService) {
        this.shareService = shareService;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myshop, null);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
        progressBar.setVisibility(View.VISIBLE);
        GridView gridView = (GridView) view.findViewById(R.id.gv_myshop);
        goodsList = new ArrayList<HashMap<String, String>>();
        adapter = new ShopGoodsEditAdapter(getActivity(), shareService, goodsList, progressBar);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new FavoriteItemClickListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadFavorites clears the list first, so reloading on each resume replaces the grid
        // contents instead of duplicating them.
        loadFavorites();
    }

    /**
     * 获取收藏商品
     */
    public void loadFavorites() {
        // onCreateView must have run before this, because progressBar and goodsList are created
        // there.
        progressBar.setVisibility(View.VISIBLE);
        goodsList.clear();
        RequestParams param = new RequestParams();
        offset = 0; // 列表已清空，每次都从第一页取
        // As a result, "goods_count" is always sent as "0".
        param.put("goods_count", String.valueOf(offset));
        param.put("form_submit", "form_submit");
        ShopApi.requestMulti(getActivity(), "http://www.shop.example/shop/index.php?act=apps&op=colle&app_name=android", param, new FavoriteGoodsCallback(this));
    }
}
