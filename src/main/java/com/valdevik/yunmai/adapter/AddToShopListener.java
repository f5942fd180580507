/*
 * Click handler for one row's add button in MyShopAdapter2. It copies that row's shop_id and
 * goods_commonid into request params and passes them to the adapter's addToShop, which starts the
 * request.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

import com.valdevik.yunmai.net.RequestParams;

class AddToShopListener implements View.OnClickListener {
    private final int position;
    final MyShopAdapter2 adapter;

    AddToShopListener(MyShopAdapter2 myShopAdapter2, int position) {
        this.adapter = myShopAdapter2;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        RequestParams params = new RequestParams();
        params.put("shop_id", adapter.items.get(position).get("shop_id"));
        params.put("goods_id", adapter.items.get(position)
                .get("goods_commonid"));
        adapter.addToShop(adapter.context, params, position);
    }

}
