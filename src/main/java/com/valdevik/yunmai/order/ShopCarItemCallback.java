/*
 * Overwrites the "three" entry of one ShopCarFragment row with response, using the string one as
 * the row index; a non-numeric or out-of-range index throws, and onError does nothing.
 */
package com.valdevik.yunmai.order;

import android.content.Context;

import com.valdevik.callback.ShareTarget;

class ShopCarItemCallback implements ShareTarget {
    final ShopCarFragment owner;

    ShopCarItemCallback(ShopCarFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String obj) {
    }

    @Override
    public void share(Context applicationContext, String response, String one, String two, String three) {
        owner.items.get(Integer.valueOf(one)).remove("three");
        owner.items.get(Integer.valueOf(one)).put("three", response);
    }
}
