/*
 * Click handler for a row's love button in MyShopAdapter2. It builds request params from the row's
 * shop_id and goods_commonid and passes them to addToCollection together with the clicked view.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

import com.valdevik.yunmai.net.RequestParams;

class CollectListener implements View.OnClickListener {
    private final int position;
    final MyShopAdapter2 adapter;

    CollectListener(MyShopAdapter2 myShopAdapter2, int position) {
        this.adapter = myShopAdapter2;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        RequestParams params = new RequestParams();
        params.put("shop_id", adapter.items.get(position).get("shop_id"));
        params.put("goods_id", adapter.items.get(position)
                .get("goods_commonid"));
        adapter.addToCollection(adapter.context, v, params, position);
    }
}
