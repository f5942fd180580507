/*
 * A paged grid of goods whose query comes from the "cart_id" and "cart_ids" arguments.
 * onCreateView builds the grid and triggers the first loadGoods. GoodsListScrollListener calls
 * loadGoods again when scrolling stops at the last item. Each call raises offset by 7 and sends it
 * as "sums", and the loading flag blocks a second request while one is still running. Clicks open
 * the detail screen through GoodsListItemClickListener.
 */
package com.valdevik.yunmai.order;

import android.net.Uri;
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

public class GoodsListFragment extends NavigationFragment {

    ProgressBar progressBar;
    MyShopEarnAdapter adapter;
    List<HashMap<String, String>> goodsList;
    /**
     * Starts at -7 so that the first loadGoods sends 0; later calls send 7, 14, and so on.
     */
    int offset = -7;
    // 有一页正在加载时为 true，GoodsListCallback 在请求结束时清除
    boolean loading;
    /**
     * Both values must be present in the arguments. A missing one leaves null here, and the equals
     * or contains calls below then throw.
     */
    String cartId = "", cartIds = "";
    UMSocialService shareService;

    public GoodsListFragment() {
        this(UMServiceFactory.getUMSocialService("com.umeng.share"));
    }

    public GoodsListFragment(UMSocialService shareService) {
        this.shareService = shareService;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myshop, null);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
        progressBar.setVisibility(View.VISIBLE);
        GridView gridView = (GridView) view.findViewById(R.id.gv_myshop);
        goodsList = new ArrayList<HashMap<String, String>>();
        cartId = getArguments().getString("cart_id");
        cartIds = getArguments().getString("cart_ids");
        adapter = new MyShopEarnAdapter(getActivity(), shareService, goodsList, progressBar);
        gridView.setAdapter(adapter);
        loadGoods();
        // Queries containing "store_id" or "caidamu" get no scroll listener, so for them only the
        // first page is ever loaded.
        if (!cartId.contains("store_id") && !cartId.contains("caidamu")) {
            gridView.setOnScrollListener(new GoodsListScrollListener(this));
        }
        gridView.setOnItemClickListener(new GoodsListItemClickListener(this));
        return view;
    }

    /**
     * 加载商品列表
     */
    public void loadGoods() {
        if (loading) {
            return;
        }
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        String url = "";
        // With no cart_ids, an empty cart_id falls back to a fixed category search; otherwise
        // cart_id is used as the query string.
        if (cartIds.equals(""))
            url = cartId.equals("") ? "http://www.shop.example/shop/index.php?act=search&op=goods&catid=1039&app_name=android" : "http://www.shop.example/shop/index.php?" + cartId + "&app_name=android";
        else
            url = "http://www.shop.example/shop/index.php?" + cartId + "&app_name=android";
        RequestParams param = new RequestParams();
        // When cart_ids is set, the URL is rebuilt with cart_ids as a URI-encoded keyword,
        // replacing the URL chosen above. cart_ids is also sent as the "Mica" parameter.
        if (!cartIds.equals("")) {
            url = "http://www.shop.example/shop/index.php?" + cartId + "&keyword=" + Uri.encode(cartIds) + "&app_name=android";
            param.put("Mica", cartIds);
        }
        // Raised before the request is sent, so the value sent is the start of the page being
        // requested.
        offset += 7;
        param.put("sums", String.valueOf(offset));
        ShopApi.requestMulti(getActivity(), url, param, new GoodsListCallback(this));
    }
}
