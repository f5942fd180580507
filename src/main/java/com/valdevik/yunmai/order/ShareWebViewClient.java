package com.valdevik.yunmai.order;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareWebViewClient extends WebViewClient {
	final ShareDialogFragment owner;

	ShareWebViewClient(ShareDialogFragment shareDialogFragment) {
		owner = shareDialogFragment;
	}

	// Any link opened in the page closes the dialog and shows the share panel instead
	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		owner.dismiss();
		owner.shareService.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);
		owner.shareService.openShare(owner.getActivity(), false);
		// Returning true keeps the WebView from navigating, so the page never leaves the shop URL.
		return true;
	}
}
