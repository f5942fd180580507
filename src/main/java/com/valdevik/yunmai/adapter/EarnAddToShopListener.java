/*
 * Click handler for a row's add button in MyShopEarnAdapter. It puts that row's shop_id and
 * goods_commonid into request params and calls the adapter's addToShop, whose reply goes to
 * ShopGoodsAddHandler.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

import com.valdevik.yunmai.net.RequestParams;

class EarnAddToShopListener implements View.OnClickListener {
    private final int position;
    final MyShopEarnAdapter adapter;

    EarnAddToShopListener(MyShopEarnAdapter myShopEarnAdapter, int position) {
        this.adapter = myShopEarnAdapter;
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
