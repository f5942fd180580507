/*
 * Opens a chat with the store from the order detail screen, using the storeQq value that
 * OrderDetailCallback may have replaced with the response's store_qq.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class QqChatClickListener implements View.OnClickListener {
	final OrderDetailFragment fragment;

	QqChatClickListener(OrderDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// An empty storeName means the detail response has not been parsed yet, so the click only
		// shows a wait message.
		if (fragment.storeName.equals("")) {
			Toast.makeText(fragment.getActivity(), "数据正在加载，请稍等", Toast.LENGTH_SHORT).show();
		} else {
			String url = "mqqwpa://im/chat?chat_type=wpa&uin="
					+ fragment.storeQq;
			// resolveActivity returns null when no installed app handles the chat URI. A toast is
			// shown then instead of starting an activity that would throw
			// ActivityNotFoundException.
			if (new Intent(Intent.ACTION_VIEW, Uri.parse(url)).resolveActivity(fragment.getActivity().getPackageManager()) != null) {
				fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(url)));
			} else {
				if (fragment.getActivity() != null) {
					Toast.makeText(fragment.getActivity(), "请安装qq后在点击",
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
