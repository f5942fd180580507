/*
 * Opens ActivityOther for an order tapped in a nested list. It passes "8" under the extra "one"
 * and the order's order_id under "two". The order is found through the group position captured at
 * bind time and the tapped position within that group.
 */
package com.valdevik.yunmai.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActivityOther;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    private final int position;
    final OrderGroupAdapter adapter;

    OrderItemClickListener(OrderGroupAdapter orderGroupAdapter, int position) {
        this.adapter = orderGroupAdapter;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1,
            int materPosition, long arg3) {
        Intent intent = new Intent(adapter.activity, ActivityOther.class);

        intent.putExtra("one", "8");
        intent.putExtra(
                "two",
                adapter.orderGroups.get(position).get("one")
                        .get(materPosition).get("order_id"));

        adapter.activity.startActivity(intent);
    }
}
