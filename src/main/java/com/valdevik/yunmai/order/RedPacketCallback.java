/*
 * Claim callback for a message chosen in MessageFragment. onError sends a type 2 request whose
 * query is taken from the link in that message's body, so the result appears as a toast.
 */
package com.valdevik.yunmai.order;

import android.content.Context;

import com.valdevik.callback.ShareTarget;
import com.valdevik.yunmai.tool.AppUtils;

class RedPacketCallback implements ShareTarget {
	final MessageItemClickListener parent;
	private final int position;

	RedPacketCallback(MessageItemClickListener messageItemClickListener, int position) {
		parent = messageItemClickListener;
		this.position = position;
	}

	@Override
	public void share(Context context, String content, String fromUrl, String toUrl, String tag) {
	}

	@Override
	public void onError(String targetUrl) {
		// The message is looked up by position in the fragment's items list when onError runs.
		parent.fragment.requestData(
				2,
				"http://www.shop.example/mall/index.php?act=apps&op=get_type&"
						+ AppUtils.extractHrefLink(parent.fragment.items.get(position).get("message_body")));
	}
}
