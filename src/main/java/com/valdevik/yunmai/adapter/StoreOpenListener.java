/*
 * Opens ActivityOther for a cart row's store, passing "9" under "one" and the item's "store_id"
 * under "two".
 */
package com.valdevik.yunmai.adapter;

import android.content.Intent;
import android.view.View;

import com.valdevik.webapp.ActivityOther;

class StoreOpenListener implements View.OnClickListener {
    final ShopCartAdapter adapter;
    private final int position;

    StoreOpenListener(ShopCartAdapter shopCartAdapter, int position) {
        this.adapter = shopCartAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The item is looked up at click time, so the position must still exist in the adapter's
        // current list.
        Intent intent = new Intent(adapter.context, ActivityOther.class);
        intent.putExtra("one", "9");
        intent.putExtra("two", adapter.items.get(position).get("store_id").toString());
        adapter.context.startActivity(intent);
    }
}
