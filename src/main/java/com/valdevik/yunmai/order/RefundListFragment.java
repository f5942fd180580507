/*
 * Shows the member's refund list. onCreateView builds the list, adapter and pull-to-refresh view,
 * then loads the first page. loadRefundList posts pageOffset as "sums" and hands the reply to
 * RefundListCallback, which appends rows to orders and stops the refresh indicators.
 * RefundListRefreshListener resets or advances pageOffset before each reload. orders is shared by
 * reference with the adapter, so it must be changed in place and followed by notifyDataSetChanged.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.RefundAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 退款列表
 *
 */
public class RefundListFragment extends NavigationFragment {

    String orderTag;
    /** 订单数据源 */
    List<HashMap<String, String>> orders;
    /** 订单列表适配器 */
    RefundAdapter orderAdapter;
    /** 我的订单列表 */
    ListView listView;
    /** 等待的progressbar */
    ProgressBar loadingBar;
    /** footer 的总体 layout */
    RelativeLayout footerLayout;
    /** 刷新控件 */
    PullToRefreshScrollView refreshView;
    /** 用于分页的记录数 */
    int pageOffset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_orders, null);
        loadingBar = (ProgressBar) rootView.findViewById(R.id.pb_view);
        footerLayout = (RelativeLayout) rootView
                .findViewById(R.id.xlistview_footer_content);
        footerLayout.setVisibility(View.GONE);
        listView = (ListView) rootView.findViewById(R.id.lv_biglist);
        // The adapter keeps this same list object, which is why the callbacks add to it and clear
        // it instead of replacing it.
        orders = new ArrayList<HashMap<String, String>>();
        orderAdapter = new RefundAdapter(
                getActivity(), orders);
        listView.setAdapter(orderAdapter);
        refreshView = (PullToRefreshScrollView) rootView
                .findViewById(R.id.pull_refresh_scrollview);
        refreshView.setOnRefreshListener(new RefundListRefreshListener(this));
        final String url = "http://www.mall.example/mallshop/index.php?act=apps&op=member_refund&app_name=android";
        // The first load goes out with pageOffset 0.
        loadRefundList(1, url, true);
        return rootView;
    }

    /**
     * type is passed both to ShopApi.requestByType and to the callback, and the callback parses
     * the reply only when type is 1.
     */
    void loadRefundList(int type, String url, boolean show) {
        RequestParams params = new RequestParams();
        params.put("sums", String.valueOf(pageOffset));
        ShopApi.requestByType(getActivity(), url, params, new RefundListCallback(this, type), type);
    }
}
