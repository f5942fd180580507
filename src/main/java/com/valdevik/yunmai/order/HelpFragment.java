/*
 * Shows one of several shop articles in a WebView, chosen by pageType, with a waiting layout until
 * the reply arrives. pageType must be set with setPageType before the view is created, because
 * onCreateView reads it once to pick the request. loadUrl posts the request with ArticleCallback,
 * which later calls showContent and fills webView with the article's HTML.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

public class HelpFragment extends NavigationFragment {
	
	/**
	 * Page types are consecutive values 1 to 5, so TYPE_HELP is 5; the order of these declarations
	 * fixes each number.
	 */
	public static final int TYPE_INTRO = 1;
	public static final int TYPE_INTRO_WEB = TYPE_INTRO + 1;
	public static final int TYPE_SHOP_RULES = TYPE_INTRO_WEB + 1;
	public static final int TYPE_RETURN_POLICY = TYPE_SHOP_RULES + 1;
	public static final int TYPE_HELP = TYPE_RETURN_POLICY + 1;
	
	private LinearLayout waitingLayout = null;
	WebView webView = null;
	/**
	 * Stays 0 unless set, and 0 matches no type, so onCreateView sends no request and the waiting
	 * layout stays visible.
	 */
	private int pageType = 0;
	
	public int getPageType() {
		return pageType;
	}

	public void setPageType(int pageType) {
		this.pageType = pageType;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_help, null);
		waitingLayout = (LinearLayout) view.findViewById(R.id.fragment_introduce_layout_waiting);
        webView = (WebView) view.findViewById(R.id.fragment_introduce_webview);

        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);

        // Hides the web view until ArticleCallback swaps it back in, so an empty web view isn't
        // seen while the request runs.
        showLoading();
        
        if (getPageType() == TYPE_INTRO) {
			loadUrl("http://www.shop.example/store/index.php?act=article&op=show&article_id=22&app_name=android");
		} else if (getPageType() == TYPE_INTRO_WEB) {
			// Only the TYPE_INTRO_WEB page enables JavaScript and installs HelpLinkWebViewClient,
			// which keeps link taps from navigating away.
			webView.setWebViewClient(new HelpLinkWebViewClient(this));
            WebSettings webSettings = webView.getSettings();
            webSettings.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setJavaScriptEnabled(true);
			loadUrl("http://www.shop.example/store/index.php?act=article&op=show&article_id=23&app_name=android");
		} else if (getPageType() == TYPE_SHOP_RULES) {
			loadUrl("http://www.shop.example/store/index.php?act=article&op=show&article_id=24&app_name=android");
		} else if (getPageType() == TYPE_RETURN_POLICY) {
			loadUrl("http://www.shop.example/store/index.php?act=article&op=show&article_id=25&app_name=android");
		} else if (getPageType() == TYPE_HELP) {
			// TYPE_HELP uses the help operation instead of an article id.
			loadUrl("http://www.shop.example/store/index.php?act=article&op=help&app_name=android");
		}
		return view;
	}
	
	/**
	 * Sends a POST with empty parameters; which article to fetch is carried entirely in the query
	 * string of url.
	 */
	private void loadUrl(String url) {
        RequestParams params = new RequestParams();
        ShopApi.requestPost(getActivity(), url, params, new ArticleCallback(this));
    }
	
	private void showLoading() {
        if (waitingLayout != null) {
            waitingLayout.setVisibility(View.VISIBLE);
        }

        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
    }
	
	/**
	 * Package-private so ArticleCallback can call it; both views are null-checked, so it does
	 * nothing harmful before onCreateView has run.
	 */
	final void showContent() {
        if (waitingLayout != null) {
            waitingLayout.setVisibility(View.GONE);
        }

        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

}
