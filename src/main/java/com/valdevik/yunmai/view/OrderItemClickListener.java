/*
 * Handles taps on the goods rows inside one order card: the tapped position picks the matching map
 * in the same list given to that card's adapter, and its "order_id" goes with extra "one" set to
 * "8" to ActivityOther, started through the owner's context.
 */
package com.valdevik.yunmai.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActivityOther;

import java.util.HashMap;
import java.util.List;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final OrderListView owner;
    private final List orders;

    OrderItemClickListener(OrderListView owner, List orders) {
        this.owner = owner;
        this.orders = orders;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(owner.context, ActivityOther.class);
        intent.putExtra("one", "8");
        intent.putExtra("two", (String) ((HashMap) orders.get(position)).get("order_id"));
        owner.context.startActivity(intent);
    }
}
