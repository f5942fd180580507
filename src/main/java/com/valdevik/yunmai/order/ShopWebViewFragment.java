/*
 * Shows the member's shop page in a WebView, with a loading panel that reports progress until the
 * page is done. onCreateView caches resources and calls initWebView, which looks up the views,
 * builds the page URL from the stored member_id and loads it. It then installs
 * ProgressChromeClient and DefaultWebViewClient and enables JavaScript. The chrome client writes
 * the percentage into the loading text and switches to the WebView at 100.
 */
package com.valdevik.yunmai.order;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.tool.PrefsUtil;

public class ShopWebViewFragment extends NavigationFragment {
	private String shopUrlPrefix = "http://www.mall.example/microshop/scene/duang/index.php?shop_id=";

	@Override
	public View onCreateView(LayoutInflater arg0, ViewGroup arg1, Bundle arg2) {
		View view = arg0.inflate(R.layout.fragment_qq_webview, null, false);
		// resources must be set before any progress callback, because ProgressChromeClient reads
		// it to build the loading label.
		resources = getResources();
		initWebView(view);
		return view;
	}

	private WebView webView = null;
	private TextView loadingText = null;
	private LinearLayout loadingLayout = null;
	private Resources resources = null;

	private void initWebView(View paramView) {
		// With a null view nothing is initialised, and showWebView and showLoading then do nothing
		// because they null-check their views.
		if (paramView != null) {
			this.loadingText = ((TextView) paramView
					.findViewById(R.id.fragment_webview_waitting_tv));
			this.loadingLayout = ((LinearLayout) paramView
					.findViewById(R.id.fragment_webview_layout_waitting));
			this.webView = ((WebView) paramView
					.findViewById(R.id.fragment_webview_webview));
			// The URL is the shop prefix, then the member_id preference, then the app_name query,
			// so member 42 gives a URL ending in shop_id=42&app_name=android.
			this.webView
					.loadUrl(this.shopUrlPrefix
							+ PrefsUtil.getString2(getActivity(), "member_id")
							+ "&app_name=android");
			this.webView.setWebChromeClient(new ProgressChromeClient());
			this.webView.setWebViewClient(new DefaultWebViewClient(this));
			WebSettings localWebSettings = this.webView.getSettings();
			localWebSettings
					.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
			localWebSettings.setJavaScriptEnabled(true);
		}
	}

	/**
	 * Hides the loading panel and reveals the page once loading reaches 100.
	 */
	private void showWebView() {
		if (this.webView != null)
			this.webView.setVisibility(View.VISIBLE);
		if (this.loadingLayout != null)
			this.loadingLayout.setVisibility(View.GONE);
	}

	/**
	 * Reverse of showWebView: hides the page and shows the loading panel.
	 */
	private void showLoading() {
		if (this.webView != null)
			this.webView.setVisibility(View.GONE);
		if (this.loadingLayout != null)
			this.loadingLayout.setVisibility(View.VISIBLE);
	}

	private class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView paramWebView, int paramInt) {
			// At 100 the page is shown and the label is left as it is; below that the label reads
			// the loading hint followed by the number, for example the hint then 45%.
			if (paramInt == 100) {
				ShopWebViewFragment.this.showWebView();
				return;
			}
			ShopWebViewFragment.this.loadingText
					.setText(new StringBuilder(
							String.valueOf(ShopWebViewFragment.this.resources
									.getString(R.string.xlistview_header_hint_loading)))
							.append(paramInt).append("%").toString());
		}
	}
}
