/*
 * Returns true for every URL load, so the WebView follows no link and the loaded article stays on
 * screen.
 */
package com.valdevik.yunmai.order;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HelpLinkWebViewClient extends WebViewClient {

	final HelpFragment helpFragment;

	HelpLinkWebViewClient(HelpFragment helpFragment) {
		this.helpFragment = helpFragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return true;
	}
}
