/*
 * Lists chat friends in a grid: onCreateView binds an empty friends list to ChatGetAdapter, sets
 * GridOpenListener for taps and POSTs getFriendList with empty params, and FriendListCallback
 * fills the list.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.ChatGetAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 麦麦聊天好友列表
 */
public class FriendSelectFragment extends NavigationFragment {
    ChatGetAdapter adapter;
    List<HashMap<String, String>> friends;
    GridView gridView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes from XML are not applied.
        View view = inflater.inflate(R.layout.fragment_chat_get_chat, null);
        gridView = (GridView) view.findViewById(R.id.gridview);
        // FriendListCallback 往同一个列表里添加数据后通知 adapter
        friends = new ArrayList<>();
        adapter = new ChatGetAdapter(getActivity(), friends);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new GridOpenListener(this));
        // Goes through requestPost, unlike the other screens here that use requestMulti.
        ShopApi.requestPost(getActivity(), "http://www.shop.example/maishop/index.php?act=maimai_chat&op=index&fn=getFriendList&app_name=android", new RequestParams(), new FriendListCallback(this));
        return view;
    }
}
