/*
 * Shows the seller's shop friends in a grid: onCreateView builds an empty friendList shared with
 * FriendAdapter, sends taps to FriendLinkItemClickListener and requests the list, and
 * FriendLinkCallback appends rows and toggles the same progress bar.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.FriendAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FriendLinkFragment extends NavigationFragment {
    ProgressBar progressBar;
List<HashMap<String,String>> friendList;
    GridView gridView;
    FriendAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend_line, null);
        // 初始化布局
        gridView=(GridView)view.findViewById(R.id.lv_list);
        progressBar=(ProgressBar)view.findViewById(R.id.pb_view);
        // Created before the adapter and the request, since both the adapter and the callback hold
        // this same list.
        friendList=new ArrayList<>();
        adapter=new FriendAdapter(getActivity(),progressBar,friendList);
        gridView.setOnItemClickListener(new FriendLinkItemClickListener(this));
        gridView.setAdapter(adapter);
        loadFriends();
        return view;
    }
    /**
     * Sends no parameters; each completed call appends, so calling twice would list friends twice.
     */
    private void loadFriends(){
        RequestParams params=new RequestParams();
        ShopApi.requestMulti(getActivity(), "http://www.mall.example/shop/index.php?act=seller&op=shop_friend&app_name=android", params, new FriendLinkCallback(this));

    }
}
