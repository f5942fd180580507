/*
 * Sets up app-wide services when the process starts: onCreate initializes the image loader
 * singleton with default settings, then creates the WeChat API handle and registers it under
 * WXEntryActivity.APP_ID. Other screens reach that handle through the static wxApi field.
 * shareToAll copies a title, text, link and optional image onto a social share service.
 */
package com.valdevik.application;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.valdevik.webapp.wxapi.WXEntryActivity;

/**
 * 应用入口：初始化图片加载器，注册微信
 */
public class apps extends Application {

	/**
	 * Assigned only in onCreate, so it is null until the Application has been created.
	 */
	public static IWXAPI wxApi;

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		wxApi = WXAPIFactory.createWXAPI(this, WXEntryActivity.APP_ID);
		wxApi.registerApp(WXEntryActivity.APP_ID);
	}

	/**
	 * 把分享内容设置到分享服务上（所有平台共用），之后由调用者打开分享面板
	 */
	public static void shareToAll(UMSocialService socialService, Context context,
			String title, String text, String url, String imageUrl) {
		socialService.setTitle(title);
		socialService.setShareContent(text);
		socialService.setTargetUrl(url);
		// A null, empty or whitespace-only imageUrl sets the media to null, so an image from an
		// earlier call on the same service does not carry over.
		if (imageUrl != null && imageUrl.trim().length() > 0) {
			socialService.setShareMedia(new UMImage(context, imageUrl));
		} else {
			socialService.setShareMedia(null);
		}
	}
}
