/*
 * A FragmentActivity base that adds sharing: it holds one share service from the factory,
 * delegates setting the share content to apps.shareToAll, keeps a single result listener for the
 * whole process through a static flag, and reuses NavigationFragment's fragment-switching methods.
 * A subclass calls shareContent, then addSsoHandlers or addressToInit so that results are toasted,
 * and onDestroy removes the listener if this instance registered it.
 */
package com.valdevik.yunmai.order;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.valdevik.application.apps;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 带分享功能的 Activity 基类：友盟分享服务、分享内容设置，以及与 NavigationFragment 相同的切换 Fragment 方法
 */
public class ShareFragment extends FragmentActivity {

	/**
	 * Each instance asks the factory for the service under the same descriptor string that
	 * StoreIndexFragment's default constructor uses.
	 */
	public final UMSocialService socialService = UMServiceFactory
			.getUMSocialService("com.umeng.share");

	/** 分享服务是全进程共用的，结果监听只注册一次 */
	private static boolean listenerAdded;

	/** 本 Activity 注册的结果监听，销毁时注销 */
	private ShareResultListener shareListener;

	/**
	 * 设置分享内容（标题、文字、链接、图片），随后由调用者打开分享面板
	 */
	public void shareContent(Context context, String title, String content,
			String url, String imageUrl) {
		apps.shareToAll(socialService, context, title, content, url, imageUrl);
	}

	/**
	 * 分享结果以 Toast 提示（由最先调用的 Activity 显示）
	 */
	public void addSsoHandlers(Activity activity) {
		// The static flag is set before registering, so only the first caller stores a listener;
		// later instances keep shareListener null and their onDestroy skips the unregister.
		if (!listenerAdded) {
			listenerAdded = true;
			shareListener = new ShareResultListener(this, activity);
			socialService.registerListener(shareListener);
		}
	}

	@Override
	protected void onDestroy() {
		// Only the instance that registered clears the flag, so after it is destroyed the next
		// addSsoHandlers call registers a new listener.
		if (shareListener != null) {
			socialService.unregisterListener(shareListener);
			shareListener = null;
			listenerAdded = false;
		}
		super.onDestroy();
	}

	public void addressToInit(Context context) {
		// A context that is not an Activity is ignored, and no listener is registered.
		if (context instanceof Activity) {
			addSsoHandlers((Activity) context);
		}
	}

	public void replaceFragment(Fragment fragmentClass, FragmentManager fragmentManager,
			int conten) {
		// A new NavigationFragment is built on each call only to reach its method, and it is not
		// kept.
		new NavigationFragment().replaceFragment(fragmentClass, fragmentManager, conten);
	}

	public void showFragment(Fragment fragmentClass, FragmentManager fragmentManager,
			int conten) {
		new NavigationFragment().showFragment(fragmentClass, fragmentManager, conten);
	}
}
