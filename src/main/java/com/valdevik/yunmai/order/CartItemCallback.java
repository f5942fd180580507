/*
 * Overwrites the "three" entry of one CartFragment row with response, taking the row index from
 * the string one; a non-numeric or out-of-range index throws.
 */
package com.valdevik.yunmai.order;

import android.content.Context;

import com.valdevik.callback.ShareTarget;

class CartItemCallback implements ShareTarget{
	final CartFragment owner;
	CartItemCallback(CartFragment owner){
		this.owner=owner;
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
