/*
 * Opens ActiviyMyShopOther for the tapped friend, passing a shifted id as the result extra.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActiviyMyShopOther;

class FriendLinkItemClickListener implements AdapterView.OnItemClickListener {
    final FriendLinkFragment fragment;

    FriendLinkItemClickListener(FriendLinkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent();
         // friend_id is parsed as an int and offset by 28992424, e.g. 15 gives "28992439"; a
         // missing or non-numeric id throws NumberFormatException, and ids near the int limit wrap
         // negative.
         String friendId=String.valueOf(Integer.valueOf(fragment.friendList.get(position).get("friend_id"))+28992424);
        intent.setClass(
                fragment.getActivity(),
                ActiviyMyShopOther.class);
        intent.putExtra("result", friendId);
        fragment. startActivity(intent);
    }
}
