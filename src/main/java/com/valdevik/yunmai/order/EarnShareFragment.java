/*
 * Shows shareable goods in a grid with scroll paging: loadMore sends a sums offset,
 * MyShopLoadCallback fills goods and clears loading, and EarnShareScrollListener calls loadMore
 * again when the last item is visible. The no-argument constructor uses the com.umeng.share
 * service; the other takes one in.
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

public class EarnShareFragment extends NavigationFragment {
    List<HashMap<String, String>> goods;
    MyShopEarnAdapter adapter;
    UMSocialService shareService;
    /**
     * Offset sent as sums; starting at -5 makes the first load send 0, after which each load adds
     * 10 (10, 20, 30...).
     */
    int page = -5;
    boolean firstPage = true;
    // 有一页正在加载时为 true，MyShopLoadCallback 在请求结束时清除
    boolean loading;
    ProgressBar progressBar;

    public EarnShareFragment() {
        this(UMServiceFactory.getUMSocialService("com.umeng.share"));
    }

    public EarnShareFragment(UMSocialService shareService) {
        this.shareService = shareService;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup o, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.fragment_myshop, null);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_view);
        progressBar.setVisibility(View.VISIBLE);
        GridView gridView = (GridView) rootView.findViewById(R.id.gv_myshop);
        goods=new ArrayList<HashMap<String,String>>();
        adapter = new MyShopEarnAdapter(getActivity(),shareService, goods,progressBar);
        gridView.setAdapter(adapter);
        loadMore();
        gridView.setOnScrollListener(new EarnShareScrollListener(this));
        gridView.setOnItemClickListener(new EarnShareItemClickListener(this));
        return rootView;
    }

    public void loadMore() {
        // Drops calls while a page is in flight, so repeated bottom scrolls send only one request.
        if (loading) {
            return;
        }
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        RequestParams params=new RequestParams();
        if(firstPage){
            page += 5;
            firstPage=false;
        }else{
            page += 10;
        }
        // page advances before the request, so a failed load is skipped rather than retried by the
        // next scroll.
        params.put("sums", String.valueOf(page));
        params.put("form_submit", "form_submit");
        ShopApi.requestMulti(getActivity(), "http://www.shop.example/shop/index.php?act=apps&op=share&app_name=android", params, new MyShopLoadCallback(this));
    }
}
