/*
 * When a message is clicked and its title contains one of three fixed keywords, opens a
 * confirmation dialog. Each keyword has its own claim callback, which carries the clicked
 * position.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.AdapterView;

import com.valdevik.yunmai.tool.AppUtils;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
	final MessageFragment fragment;

	MessageItemClickListener(MessageFragment messageFragment) {
		fragment = messageFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Keywords are tested in order and the first match wins. A title with none of them does
		// nothing, and a message without message_title throws here.
		if (fragment.items.get(position).get("message_title").contains("红包")) {
			AppUtils.showNotificationDialog(fragment.getActivity(), "是否领取红包", true, new RedPacketCallback(this, position));
		} else if (fragment.items.get(position).get("message_title")
				.contains("优惠券")) {
			AppUtils.showNotificationDialog(fragment.getActivity(), "是否领取优惠券", true, new VoucherCallback(this, position));
		} else if (fragment.items.get(position).get("message_title")
				.contains("钱包")) {
			AppUtils.showNotificationDialog(fragment.getActivity(), "是否领取系统钱包", true, new WalletCallback(this, position));
		}
	}
}
