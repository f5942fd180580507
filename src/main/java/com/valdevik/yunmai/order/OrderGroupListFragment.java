/*
 * Holds a list view and the order rows for one order state. The no-argument constructor leaves the
 * state unset, and requests then fall back to state_new.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.OrderGroupAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单列表
 */
public class OrderGroupListFragment extends NavigationFragment {
    /**
     * Order list. OrderGroupListCallback appends rows to orderItems.
     */
    ListView listView;
    OrderGroupAdapter orderAdapter;
    String[] titles;
    List<HashMap<String, String>> orderItems;
    String stateFilter;

    public OrderGroupListFragment() {

    }

    /**
     * The given state is sent as the state_type query value when orders are loaded.
     */
    public OrderGroupListFragment(String stateType) {
        this.stateFilter = stateType;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_car_content, null);
        listView = (ListView) view.findViewById(R.id.lv_list);
        // orderItems starts empty each time the view is created, so rows held for an earlier view
        // are dropped and the callback appends into the new list.
        orderItems = new ArrayList<HashMap<String, String>>();
        return view;
    }

    /**
     * Requests the order list and hands the response to OrderGroupListCallback.
     */
    private void loadOrders() {
        RequestParams params = new RequestParams();
        // The URL carries stateFilter, or "state_new" when it is null, with an empty
        // RequestParams; the response goes to a new callback bound to this fragment.
        ShopApi.requestMulti(
                getActivity(),
                "http://www.store.example/userlist/test/microshop/index.php?act=member_order&op=order&state_type="
                        + (stateFilter != null ? stateFilter : "state_new") + "&app_name=android",
                params, new OrderGroupListCallback(this));
    }
}
