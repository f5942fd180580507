/*
 * Shows one store's goods in a grid for the store id passed as the "two" argument. loadGoods posts
 * goods_count and form_submit to the store_index endpoint, and StoreDetailCallback receives this
 * fragment to handle the response. Taps go to StoreDetailItemClickListener. The adapter is given
 * the same progress bar that loadGoods shows.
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

public class StoreIndexFragment extends NavigationFragment {

    MyShopEarnAdapter adapter;

    List<HashMap<String, String>> goods;

    UMSocialService socialService;

    // 菊花加载
    ProgressBar progressBar;

    /**
     * Starts below zero so the first request sends -5 + 5 = 0. Later calls send 10, 20, 30, and so
     * on, each one a running total and not a page offset.
     */
    int goodsCount = -5;

    /**
     * Marks that the next loadGoods call is the first one, which adds 5 instead of 10.
     */
    boolean first = true;

    String storeId = "";

    /**
     * Without an injected service, the factory is asked for one under the same descriptor that
     * ShareFragment uses.
     */
    public StoreIndexFragment() {
        this(UMServiceFactory.getUMSocialService("com.umeng.share"));
    }

    public StoreIndexFragment(UMSocialService service) {
        super();
        socialService = service;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View contentView = inflater.inflate(
                R.layout.fragment_voucher_detailed, null);
        // Needs arguments to be set: getArguments() returns null otherwise, and this line throws.
        storeId = getArguments().getString("two");
        progressBar = (ProgressBar) contentView.findViewById(R.id.pb_view);
        progressBar.setVisibility(View.VISIBLE);
        GridView grid = (GridView) contentView.findViewById(R.id.gv_contents);
        goods = new ArrayList<HashMap<String, String>>();
        adapter = new MyShopEarnAdapter(getActivity(), socialService, goods, progressBar);
        grid.setAdapter(adapter);
        // 加载数据
        loadGoods();

        grid.setOnItemClickListener(new StoreDetailItemClickListener(this));
        return contentView;
    }

    public void loadGoods() {
        // The spinner is shown again on every load, including later ones that grow the list.
        progressBar.setVisibility(View.VISIBLE);
        RequestParams requestParams = new RequestParams();
        // 首次加载5条，之后每次多加载10条
        if (first) {
            goodsCount += 5;
            first = false;
        } else {
            goodsCount += 10;
        }
        requestParams.put("goods_count", String.valueOf(goodsCount));
        requestParams.put("form_submit", "form_submit");
        // storeId is placed into the query string as it stands, with no encoding.
        String url = "http://www.shop.example/maishop/index.php?act=apps&op=store_index&store_id="
                + storeId + "&app_name=android";
        ShopApi.requestMulti(getActivity(), url, requestParams, new StoreDetailCallback(
                this));
    }

}
