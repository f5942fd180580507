/*
 * Handles responses for a category fragment: parsed XML either replaces the title list or is
 * appended to the main list, and the adapter for the changed list is notified; the content view is
 * shown however the request ends.
 */
package com.valdevik.yunmai.order;

import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

class ListLoadCallback extends HttpCallback {
	final CategoryFragment listFragment;

	/**
	 * Chosen per request; it fixes which list and which parser onSuccess uses.
	 */
	private final boolean refresh;

	/**
	 * @param refresh true: 替换标题列表；false: 追加到列表
	 */
	ListLoadCallback(CategoryFragment fragment, boolean refresh) {
		this.listFragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		// 显示内容
		listFragment.showContent();
		try {
			if (refresh) {
				// The list is cleared before parsing, so a parse exception leaves the title list
				// empty and its adapter not notified.
				listFragment.titleItems.clear();
				listFragment.titleItems.addAll(XmlResponseParser.parseCategoryImageList(content));
				listFragment.titleAdapter.notifyDataSetChanged();
			} else {
				listFragment.listItems.addAll(XmlResponseParser.parseCategoryList(content));
				listFragment.listAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		// 显示内容
		listFragment.showContent();
	}

	@Override
	public void onFinish() {
		super.onFinish();
		listFragment.showContent();
	}
}
