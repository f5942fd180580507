/*
 * After the login check, sends the current shop_id and goods_id to the owner's addToShop with mode
 * 0.
 */
package com.valdevik.yunmai.order;

import android.view.View;

import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.tool.AppUtils;

class FavoriteClickListener implements View.OnClickListener {
    final StoreDetailFragment owner;

    FavoriteClickListener(StoreDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.requireShopLogin(this.owner.getActivity())) {
            RequestParams requestParams = new RequestParams();
            // shopId and goodsKey come from the shop_id and goods_id tags that GoodsLoadCallback
            // mode 0 reads.
            requestParams.put("shop_id", this.owner.shopId);
            requestParams.put("goods_id", this.owner.goodsKey);
            this.owner.addToShop(this.owner.getActivity(), requestParams, 0);
        }
    }
}
