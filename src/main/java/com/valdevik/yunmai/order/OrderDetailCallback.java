/*
 * Handles the order-detail response for OrderDetailFragment. It removes &nbsp; from the raw text,
 * then cuts each value out by finding its opening and closing tags, and writes the values into the
 * fragment's fields and views. When stype is 1, it appends the goods to fragment.items, builds a
 * new OrderDetailAdapter over that list and attaches StoreItemClickListener, which reads items
 * back by position. onFinish hides the progress bar.
 */
package com.valdevik.yunmai.order;

import android.view.View;

import com.valdevik.yunmai.adapter.OrderDetailAdapter;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

import java.util.HashMap;
import java.util.List;

class OrderDetailCallback extends HttpCallback {
	final OrderDetailFragment fragment;
	private final int stype;

	OrderDetailCallback(OrderDetailFragment fragment, int stype) {
		this.fragment = fragment;
		this.stype = stype;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try {
			content = content.replace("&nbsp;", "");
			// Read the seller QQ number
			String reQq = XmlResponseParser.extractTagOrEmpty(content, "store_qq");
			// storeQq keeps its preset value unless the tag holds real text; the literal text
			// "null" also counts as absent.
			if (reQq != null && !reQq.equals("") && !reQq.equals("null")) {
				fragment.storeQq = reQq;
			}

			if (stype == 1) {
				// Both list2 tags are kept because +8 is the length of "</list2>", so
				// parseOrderGoodsList gets a complete element.
				String product = content.substring(content.indexOf("<list2>"),
						content.indexOf("</list2>") + 8);
				List<HashMap<String, String>> tempList = XmlResponseParser.parseOrderGoodsList(product);
				fragment.items.addAll(tempList);

				// Each +N offset is the length of the opening tag, such as +7 for "<phone>", so
				// only the text between the tags is taken. A missing tag makes indexOf return -1
				// and substring throw, which jumps to the catch and leaves the later fields and
				// views unset.
				String phone = content.substring(
						content.indexOf("<phone>") + 7,
						content.indexOf("</phone>"));
				fragment.storeId = XmlResponseParser.extractTagOrZero(content, "store_id");

				fragment.addressView.setText("收货地址: "
						+ content.substring(
								content.indexOf("<address>") + 9,
								content.indexOf("</address>")));
				fragment.phoneView.setText("电话号码: " + phone);
				fragment.stateView.setText(content.substring(
						content.indexOf("<state_desc>") + 12,
						content.indexOf("</state_desc>")));

				fragment.addTimeText = "申请时间："
						+ content.substring(
								content.indexOf("<add_time>") + 10,
								content.indexOf("</add_time>"));
				fragment.orderSnText = "订单号\t\t\t："
						+ content.substring(
								content.indexOf("<order_sn>") + 10,
								content.indexOf("</order_sn>"));
				fragment.storeName = content.substring(
						content.indexOf("<store_name>") + 12,
						content.indexOf("</store_name>"));
				// addTimeText and orderSnText must be assigned above this point, because the
				// adapter receives their current string values when it is built.
				fragment.adapter = new OrderDetailAdapter(
						fragment.getActivity(), fragment.items,
						fragment.addTimeText,
						fragment.orderSnText,
						fragment.shopNameText,
						fragment.storeName);
				fragment.goodsListView.setAdapter(fragment.adapter);
				fragment.adapter.notifyDataSetChanged();
				// The listener holds this callback so it can reach fragment.items; a row position
				// is used directly as an index into that list.
				fragment.goodsListView
						.setOnItemClickListener(new StoreItemClickListener(
								this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		fragment.progressBar.setVisibility(View.GONE);
	}
}
