package com.valdevik.yunmai.order;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DefaultWebViewClient extends WebViewClient {
	final ShopWebViewFragment owner;

	DefaultWebViewClient(ShopWebViewFragment paramShopWebViewFragment) {
		super();
		this.owner = paramShopWebViewFragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return false;
	}
};
