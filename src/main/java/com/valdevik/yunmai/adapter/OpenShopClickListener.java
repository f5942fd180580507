/*
 * Click handler for the second button on a friend row: it opens ActiviyMyShopOther with a "result"
 * extra computed from the row's friend_id.
 */
package com.valdevik.yunmai.adapter;

import android.content.Intent;
import android.view.View;

import com.valdevik.webapp.ActiviyMyShopOther;

class OpenShopClickListener implements View.OnClickListener {
	private final int position;

	OpenShopClickListener(final FriendAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Example: friend_id "100" becomes 28992524 and is sent as the string "28992524". A
		// missing or non-numeric friend_id makes Integer.valueOf throw NumberFormatException.
		Intent i = new Intent();
		// the shop page expects the friend id shifted by a fixed offset
		String    result =  String.valueOf(Integer.valueOf(adapter.records.get(position).get("friend_id")) + 28992424);
		//调用他人店铺信息
		i.setClass(adapter.activity, ActiviyMyShopOther.class);
		i.putExtra("result",result); 
		adapter.activity.startActivity(i);
	}
	
	final FriendAdapter adapter;
}
