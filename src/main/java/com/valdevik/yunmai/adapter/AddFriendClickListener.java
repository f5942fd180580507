/*
 * Click handler for the first button FriendAdapter binds on a friend row: it sends that row's
 * friend_id under the shop_id key through FriendAdapter.addFriend, and passes the position so
 * AddFriendCallback can remove that row.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

import com.valdevik.yunmai.net.RequestParams;

class AddFriendClickListener implements View.OnClickListener {
	private final int position;

	AddFriendClickListener(final FriendAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("shop_id", adapter.records.get(position).get("friend_id"));
		adapter.addFriend(adapter.activity, requestParams, position);
	}
	
	final FriendAdapter adapter;
}
