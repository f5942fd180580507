/*
 * Keeps link navigation inside the shop fragment's WebView: returning false lets the view load
 * each URL itself.
 */
package com.valdevik.yunmai.order;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DefaultWebViewClient extends WebViewClient {
	final ShopWebViewFragment owner;

	DefaultWebViewClient(ShopWebViewFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return false;
	}
};
