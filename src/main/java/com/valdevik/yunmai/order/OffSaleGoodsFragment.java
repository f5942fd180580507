/*
 * Shows the shop's off-sale goods in a grid that loads in batches. onCreateView builds the list,
 * adapter and progress bar, requests the first batch, and then attaches a scroll listener and a
 * click listener. The scroll listener calls loadOffSale again when the grid reaches the bottom.
 * loadOffSale advances offset by 6, posts it as "sums", and hands the response to
 * MyShopPageCallback. The loading flag stops a second request from starting while one is pending.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.MyShopAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OffSaleGoodsFragment extends NavigationFragment {

    ProgressBar progressBar;
    MyShopAdapter adapter;
    List<HashMap<String, String>> goodsList;
    /**
     * Starts at -6 so that the first loadOffSale raises it to 0. Later calls send 6, 12 and so on.
     */
    int offset = -6;
    // 有一页正在加载时为 true，MyShopPageCallback 在请求结束时清除
    boolean loading;
    UMSocialService shareService;

    public OffSaleGoodsFragment() {
        // Android uses this no-argument form when it recreates the fragment. It fetches the share
        // service by the "com.umeng.share" descriptor.
        this(UMServiceFactory.getUMSocialService("com.umeng.share"));
    }

    public OffSaleGoodsFragment(UMSocialService shareService) {
        this.shareService = shareService;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myshop, null);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
        progressBar.setVisibility(View.VISIBLE);
        GridView gridView = (GridView) view.findViewById(R.id.gv_myshop);
        goodsList = new ArrayList<HashMap<String, String>>();
        adapter = new MyShopAdapter(getActivity(), shareService, goodsList, progressBar);
        gridView.setAdapter(adapter);
        // Runs after progressBar and goodsList are created, because loadOffSale shows the progress
        // bar straight away.
        loadOffSale();
        gridView.setOnScrollListener(new OffSaleScrollListener(this));
        gridView.setOnItemClickListener(new OffSaleItemClickListener(this));
        return view;
    }

    /**
     * 加载下架的商品
     */
    public void loadOffSale() {
        // Ignores calls while a batch is pending, so repeated scroll-to-bottom events cannot push
        // offset past a batch that has not loaded yet.
        if (loading) {
            return;
        }
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        RequestParams param = new RequestParams();
        // The offset is raised before the request is sent. For example, with offset at 6, this
        // call asks for sums "12".
        offset += 6;
        param.put("sums", String.valueOf(offset));
        param.put("form_submit", "form_submit");
        ShopApi.requestMulti(getActivity(), "http://www.shop.example/shop/index.php?act=apps&op=offsale&app_name=android", param, new MyShopPageCallback(this));
    }
}
