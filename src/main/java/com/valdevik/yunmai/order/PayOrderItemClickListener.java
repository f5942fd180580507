/*
 * Opens the details of a tapped order on PayOrderFragment's list: each position from 0 up reads
 * order_id at that index of the fragment's orders and passes it to ActivityOther. A position past
 * the end of orders makes get throw.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActivityOther;

class PayOrderItemClickListener implements AdapterView.OnItemClickListener{
    final PayOrderFragment fragment;
    PayOrderItemClickListener(PayOrderFragment host) {
        super();
        fragment = host;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        if (i >= 0) {
            Intent intent;
            intent = new Intent(fragment.getActivity(), ActivityOther.class);
            intent.putExtra("one", "8");
            intent.putExtra("two", fragment.orders.get(i).get("order_id"));
            fragment.startActivity(intent);
        }
    }
}
