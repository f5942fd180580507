/*
 * Wallet claim callback for a message chosen in MessageFragment. onError sends the same get_type
 * request as RedPacketCallback, with the query taken from the link in that message's body.
 */
package com.valdevik.yunmai.order;

import android.content.Context;

import com.valdevik.callback.ShareTarget;
import com.valdevik.yunmai.tool.AppUtils;

class WalletCallback implements ShareTarget {
	final MessageItemClickListener parent;
	private final int position;

	WalletCallback(MessageItemClickListener messageItemClickListener, int position) {
		parent = messageItemClickListener;
		this.position = position;
	}

	@Override
	public void share(Context context, String content, String fromUrl, String toUrl, String tag) {
	}

	@Override
	public void onError(String targetUrl) {
		// The message is read by position from the fragment's items list at the moment onError
		// runs.
		parent.fragment.requestData(2, "http://www.shop.example/mall/index.php?act=apps&op=get_type&" + AppUtils.extractHrefLink(parent.fragment.items.get(position).get("message_body")));
	}
}
