/*
 * Shows the member's shop page in a WebView inside a dialog, with a loading line until the page
 * reports full progress. The share button opens the share panel. The page address is built from
 * the stored member_id. initViews looks up and wires the views while the dialog is created, and
 * the WebView is destroyed when the dialog is dismissed. The share service comes from the
 * constructor or, by default, from the share library's factory.
 */
package com.valdevik.yunmai.order;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

public class ShareDialogFragment extends android.support.v4.app.DialogFragment {
	/**
	 * Base address; initViews appends the member id and an app_name parameter to it.
	 */
	private String shopUrl = "http://www.shop.example/microshop/scene/duang/index.php?shop_id=";
	private WebView webView = null;
	private TextView loadingText = null;
	private LinearLayout loadingLayout = null;
	/**
	 * Saved in onCreateDialog so the progress text, built later, can read its loading hint.
	 */
	private Resources resources = null;
	UMSocialService shareService;

	public ShareDialogFragment() {
		this(UMServiceFactory.getUMSocialService("com.umeng.share"));
	}

	public ShareDialogFragment(UMSocialService shareService) {
		super();
		this.shareService = shareService;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
		resources = getActivity().getResources();
		View generalView = ((LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_webview_dialog, null, false);
		initViews(generalView);
		dialog.setContentView(generalView);
		return dialog;
	}

	private void initViews(View generalView) {
		if (generalView != null) {
			loadingText = (TextView) generalView.findViewById(R.id.fragment_webview_waitting_tv);
			Button mBtnShare = (Button) generalView.findViewById(R.id.fragment_webview_btn_share);// 分享
			Button mBtnCancel = (Button) generalView.findViewById(R.id.fragment_webview_btn_cancel);// 取消
			mBtnShare.setOnClickListener(new ShareClickListener());
			mBtnCancel.setOnClickListener(new CancelClickListener());
			loadingLayout = (LinearLayout) generalView.findViewById(R.id.fragment_webview_layout_waitting);
			webView = (WebView) generalView.findViewById(R.id.fragment_webview_webview);
			// With a member id of 42, the loaded address is this base followed by
			// 42&app_name=android.
			webView.loadUrl(shopUrl + PrefsUtil.getString2(getActivity(), "member_id") + "&app_name=android");
			webView.setWebChromeClient(new ShareWebChromeClient());
			webView.setWebViewClient(new ShareWebViewClient(this));
			WebSettings webSettings = webView.getSettings();
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
			// JavaScript is turned on for the shop page.
			webSettings.setJavaScriptEnabled(true);
		}
	}

	private class CancelClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			dismiss();
		}
	}

	private class ShareClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			dismiss();
			// The dialog is closed first. Then RENREN and DOUBAN are removed from the panel's
			// platforms before the panel opens.
			shareService.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);
			shareService.openShare(getActivity(), false);
		}
	}

	private class ShareWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// At exactly 100 the page is revealed and the loading layout is hidden.
			if (newProgress == 100) {
				showWebView();
			} else {
				// Below 100 the line reads the loading hint followed by the percentage, so 45
				// shows the hint then "45%".
				loadingText.setText(resources.getString(R.string.xlistview_header_hint_loading) + newProgress + "%");
			}
		}
	}

	private void showWebView() {
		if (webView != null) {
			webView.setVisibility(View.VISIBLE);
		}
		if (loadingLayout != null) {
			loadingLayout.setVisibility(View.GONE);
		}
	}

	private void showLoading() {
		if (webView != null) {
			webView.setVisibility(View.GONE);
		}
		if (loadingLayout != null) {
			loadingLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (webView != null) {
			// Frees the WebView when the dialog closes; the field itself still holds the
			// reference.
			webView.destroy();
		}
	}
}
