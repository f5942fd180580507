/*
 * Parses an order response into one flat list of goods rows, appends it to the fragment's
 * orderItems and refreshes its adapter. order_group_list is an object keyed by store id. Each
 * store holds an order_list, and each order holds an extend_order_goods array that JsonUtils turns
 * into maps. A parse failure, like a request failure, only shows the content_faile toast while the
 * fragment is attached.
 */
package com.valdevik.yunmai.order;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns the order response into goods rows for OrderGroupListFragment.
 */
class OrderGroupListCallback extends HttpCallback {

    OrderGroupListCallback(OrderGroupListFragment orderListFragment2) {
        this.host=orderListFragment2;
    }
    final private OrderGroupListFragment host;

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        try {
            // getString on a nested object returns its JSON text, which is parsed again into
            // jsonObject; a missing key or a non-object value throws and goes to the catch block.
            String orderGrouplist = new JSONObject(str)
                    .getString("order_group_list");
            JSONObject jsonObject = new JSONObject(
                    orderGrouplist);
            ArrayList<String> storeIds = new ArrayList<String>();
            Iterator it = jsonObject.keys();
            // Collects the store ids in the key iterator's order; i always equals the list size,
            // so add(i, ...) appends.
            for (int i = 0; it.hasNext(); i++) {
                storeIds.add(i, (String) it.next());
            }
            // Rows gather in this local list and reach host.orderItems only after every store has
            // parsed, so a failure partway leaves the displayed list unchanged. For example, one
            // store with orders of 1 and 3 goods plus another with one order of 2 goods adds 6
            // rows.
            ArrayList<HashMap<String, String>> total = new ArrayList<HashMap<String, String>>();
            for (int i = 0; i < storeIds.size(); i++) {
                HashMap<String, String> item = new HashMap<String, String>();
                // 一个店铺
                JSONArray orderarray = jsonObject.getJSONObject(
                        storeIds.get(i).toString()).getJSONArray("order_list");
                for (int j = 0; j < orderarray.length(); j++) {
                    JSONArray jsonArray = orderarray.getJSONObject(j)
                            .getJSONArray("extend_order_goods");
                    // 当前店铺名字
                    String storeName = orderarray.getJSONObject(0).getString(
                            "store_name");
                    ArrayList<HashMap<String, String>> orderItems = JsonUtils
                            .jsonArrayToMapList(jsonArray);
                    total.addAll(orderItems);
                }
            }
            // host.orderItems is created in the fragment's onCreateView, so the response must
            // arrive after the view exists.
            host.orderItems.addAll(total);
            host.orderAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            if (host.getActivity() != null) {
                Toast.makeText(
                		host.getActivity(),
                        host.getActivity().getResources()
                                .getString(R.string.content_faile),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Throwable t, String str) {
        super.onFailure(t, str);
        if (host.getActivity() != null) {
            Toast.makeText(
            		host.getActivity(),
                    host.getActivity().getResources()
                            .getString(R.string.content_faile),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
