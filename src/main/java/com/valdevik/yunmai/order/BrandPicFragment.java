/*
 * Shows a grid of goods that loads in pages of 6 as the user scrolls. onCreateView builds the grid
 * and adapter over the shared goods list, requests the first page, and installs
 * BrandPicScrollListener, which calls loadGoods again when the last item comes to rest on screen.
 * goodsCount is the offset sent to the server: loadGoods raises it by 6 per request, and
 * BrandPicCallback lowers it again on failure. The loading flag keeps a second request from
 * starting before the first finishes.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.MyShopEarnAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrandPicFragment extends NavigationFragment {

    ProgressBar progressBar;
    UMSocialService socialService;
    MyShopEarnAdapter adapter;
    List<HashMap<String, String>> goods;
    /**
     * Starts at -6 so the first loadGoods sends 0, and later calls send 6, 12 and so on.
     */
    int goodsCount = -6;
    // true while a page is on its way; BrandPicCallback clears it when the request finishes
    boolean loading;

    public BrandPicFragment() {
        // The default constructor uses the share service obtained from UMServiceFactory.
        this(UMServiceFactory.getUMSocialService("com.umeng.share"));
    }


    public BrandPicFragment(UMSocialService socialService) {
        this.socialService = socialService;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_brand_pic, null);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
        progressBar.setVisibility(View.VISIBLE);
        GridView gridView = (GridView) view.findViewById(R.id.gv_myshop);
        goods = new ArrayList<>();
        // Both the list and the offset are reset here, so a recreated view starts paging again
        // from offset 0 with an empty goods list.
        goodsCount = -6;
        adapter = new MyShopEarnAdapter(getActivity(), socialService, goods, progressBar);
        gridView.setAdapter(adapter);
        loadGoods();
        gridView.setOnScrollListener(new BrandPicScrollListener(this));
        return view;
    }

    /**
     * 获取商品列表
     */
    public void loadGoods() {
        // Drops calls made while a page is in flight, so repeated scroll events cannot start
        // overlapping requests or skip offsets.
        if (loading) {
            return;
        }
        loading = true;

        // The bar is shown for each request, and BrandPicCallback.onStart hides it again.
        progressBar.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        goodsCount = goodsCount + 6;
        params.put("goods_count", String.valueOf(goodsCount));
        params.put("form_submit", "form_submit");

        ShopApi.requestMulti(getActivity(), "http://www.shop.example/maishop/index.php?act=apps&op=share&app_name=android",
                params, new BrandPicCallback(this));
    }


}
