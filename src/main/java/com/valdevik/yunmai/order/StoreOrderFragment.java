/*
 * Seller order screen that inflates a list with one placeholder row and then requests the seller's
 * orders with a "sums" offset through ShopApi.requestMulti. StoreOrderCallback is handed the
 * response, OrderRefreshListener works through pageOffset and loadOrders, and
 * StoreOrderItemClickListener handles taps on rows. The orders list and its adapter are set up
 * before loadOrders is first called.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.StoreOrderAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreOrderFragment extends NavigationFragment {

    ListView orderList;
    StoreOrderAdapter orderAdapter;
    List<HashMap<String, String>> orders;
    String[] titles;
    PullToRefreshScrollView refreshView;
    ProgressBar progressBar;
    int pageOffset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_store_order, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        orderList = (ListView) v.findViewById(R.id.lv_list);
        progressBar = (ProgressBar) v.findViewById(R.id.pb_view);
        orders = new ArrayList<HashMap<String, String>>();

        // Row labels come from the store_manager_item string array, which must hold at least one
        // entry or titles[0] throws.
        titles = getActivity().getResources().getStringArray(
                R.array.store_manager_item);

        // Seeds exactly one row whose four keys all hold the first title, so the list shows an
        // entry as soon as it is attached.
        for (int i = 0; i < 1; i++) {
            HashMap<String, String> item = new HashMap<String, String>();
            item.put("one", titles[i]);
            item.put("two", titles[i]);
            item.put("three", titles[i]);
            item.put("four", titles[i]);
            orders.add(item);
        }

        orderAdapter = new StoreOrderAdapter(getActivity(), orders);
        orderList.setAdapter(orderAdapter);

        // The first request is sent before refreshView is looked up and given its listener.
        loadOrders();

        orderList.setOnItemClickListener(new StoreOrderItemClickListener(this));
        refreshView = (PullToRefreshScrollView) v
                .findViewById(R.id.pull_refresh_scrollview);

        refreshView.setOnRefreshListener(new OrderRefreshListener(this));

        return v;
    }

    /**
     * The current offset is posted as "sums". StoreOrderCallback receives the result.
     */
    void loadOrders() {
        RequestParams params = new RequestParams();

        params.put("sums", String.valueOf(pageOffset));

        ShopApi.requestMulti(getActivity(),
                        "http://www.shop.example/shop/index.php?act=apps&op=seller_order&app_name=android",
                params, new StoreOrderCallback(this));
    }

}
