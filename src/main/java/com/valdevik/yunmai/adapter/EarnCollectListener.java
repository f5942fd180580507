/*
 * Click handler for a row's love button in MyShopEarnAdapter. It sends that row's shop_id and
 * goods_commonid, together with the clicked button, to addToCollection, whose reply goes to
 * ShopGoodsStarHandler.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

import com.valdevik.yunmai.net.RequestParams;

class EarnCollectListener implements View.OnClickListener {
    private final int position;
    final MyShopEarnAdapter adapter;

    EarnCollectListener(MyShopEarnAdapter myShopEarnAdapter, int position) {
        this.adapter = myShopEarnAdapter;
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
