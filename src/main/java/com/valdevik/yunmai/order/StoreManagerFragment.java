/*
 * Shows the account menu inside BuysFragment's container and loads its figures. onCreateView fills
 * a three-column menu grid from the buy_manager_item array. It looks up the header text, header
 * image and title grid in the activity's view tree, which StoreManagerCallback later writes into.
 * It then requests the order summary once per view creation and hands taps to
 * StoreManagerItemClickListener.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.GoodsGridAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreManagerFragment extends NavigationFragment {

    TextView messageText, titleText;
    ImageView imageView;
    RelativeLayout container;
    GridView titleGrid, menuGrid;
    String[] menuItems;
    GoodsGridAdapter menuAdapter;
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_store_manager, null);
        menuGrid = (GridView) view.findViewById(R.id.lv_list);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
        // These ids are looked up in the activity, so they find views of the enclosing layout,
        // such as BuysFragment's header and title grid. Where no such view exists, the field is
        // null.
        messageText = (TextView) getActivity().findViewById(R.id.tv_t_message);
        titleText = (TextView) getActivity().findViewById(R.id.tv_t_title);
        imageView = (ImageView) getActivity().findViewById(R.id.iv_view);
        titleGrid = (GridView) getActivity().findViewById(R.id.gv_title);
        this.container = (RelativeLayout) getActivity().findViewById(R.id.rl_view);

        List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
        menuItems = getActivity().getResources().getStringArray(R.array.buy_manager_item);

        for (int i = 0; i < menuItems.length; i++) {

            HashMap<String, String> item = new HashMap<String, String>();
            item.put("tv_title", menuItems[i]);
            items.add(item);
        }

        // The menu always has three columns, independent of the array length.
        menuGrid.setNumColumns(3);
        menuAdapter = new GoodsGridAdapter(getActivity(), items);
        menuGrid.setAdapter(menuAdapter);

        // The progress bar from this layout is hidden only by StoreManagerCallback.onStart.
        loadOrders();
        menuGrid.setOnItemClickListener(new StoreManagerItemClickListener(this));
        return view;
    }

    private void loadOrders() {

        // The request carries empty parameters, and its response is handled by
        // StoreManagerCallback.
        ShopApi.requestMulti(getActivity(),
                "http://www.shop.example/microshop/index.php?act=member_order&op=index&app_name=android",
                new RequestParams(), new StoreManagerCallback(this));
    }

}
