/*
 * Opens a chat with the clicked customer-service entry. The row's member_id and the owner's shop
 * name go into a new ChatFragment's arguments, which is then shown in grid_conten.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.R;

class ChatItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ChatSelectFragment owner;

    ChatItemClickListener(ChatSelectFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Fragment fragment = new ChatFragment();
        Bundle bundle = new Bundle();
        // Position i indexes dataList directly. This matches the rows because the adapter was
        // built on that same list.
        bundle.putString("two", owner.dataList.get(i).get("member_id"));
        bundle.putString("shop_name", owner.shopName);
        fragment.setArguments(bundle);
        owner.showFragment(fragment, owner.getFragmentManager(), R.id.grid_conten);
    }
}
