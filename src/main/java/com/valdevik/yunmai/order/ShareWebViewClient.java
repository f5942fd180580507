package com.valdevik.yunmai.order;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.umeng.socialize.bean.g;

class ShareWebViewClient extends WebViewClient {
	final ShareDialogFragment owner;

	ShareWebViewClient(ShareDialogFragment shareDialogFragment) {
		owner = shareDialogFragment;
	}

	// Any link opened in the page closes the dialog and shows the share panel instead
	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		owner.a();
		owner.shareService.c().b(g.RENREN, g.DOUBAN);
		owner.shareService.a(owner.q(), false);
		// Returning true keeps the WebView from navigating, so the page never leaves the shop URL.
		return true;
	}
}
