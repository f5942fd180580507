/*
 * Lists the online customer-service staff of one store so the user can start a chat. onCreateView
 * reads the store id and shop name from the "two" and "three" arguments, shows a fixed prefix
 * followed by the name, binds an empty dataList to a ChatSelectAdapter and calls loadCsList.
 * CsListCallback later appends the server's entries to that same list and refreshes the adapter. A
 * row click opens a chat through ChatItemClickListener, and the image opens the shop list through
 * ServiceButtonListener.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.ChatSelectAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatSelectFragment extends NavigationFragment {
    ChatSelectAdapter adapter;
    String[] items;
    List<HashMap<String, String>> dataList;
    ImageView imageView;
    ListView listView;
    TextView nameView;
    String shopName;
    String storeId;
    TextView welcomeText;

    public ChatSelectFragment() {
        shopName = "";
        storeId = "";
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view;
        view = layoutinflater.inflate(R.layout.fragment_chat_select, null);
        listView = (ListView) view.findViewById(R.id.lv_list);
        welcomeText = (TextView) view.findViewById(R.id.tv_name);
        imageView = (ImageView) view.findViewById(R.id.iv_view);
        // getArguments is dereferenced directly, so the fragment needs arguments set before it is
        // shown.
        storeId = getArguments().getString("two");
        shopName = getArguments().getString("three");
        welcomeText.setText((new StringBuilder("\u6B22\u8FCE\u6765\u5230")).append(shopName).toString());
        imageView.setOnClickListener(new ServiceButtonListener(this));
        // The list is created once per view and shared with the adapter and CsListCallback, which
        // only append to it.
        dataList = new ArrayList<>();
        adapter = new ChatSelectAdapter(getActivity(), dataList);
        listView.setAdapter(adapter);
        loadCsList();
        listView.setOnItemClickListener(new ChatItemClickListener(this));
        return view;
    }

    private void loadCsList() {
        RequestParams requestparams = new RequestParams();
        requestparams.put("store_id", storeId);
        // Posts store_id. CsListCallback receives the response.
        ShopApi.requestPost(getActivity(), "http://www.shop.example/shop/index.php?act=shop_chat&op=index&fn=getOnlineCsList&app_name=android", requestparams, new CsListCallback(this));
    }
}
