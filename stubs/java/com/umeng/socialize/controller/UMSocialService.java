package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Umeng social SDK's share and sign-in service (no registry serves the SDK, and
 * the social networks are outside services). Sharing shows what would be shared (title, text,
 * link) in a plain dialog; its share button reports to the registered SnsPostListeners on the
 * first platform left in the config. Sign-in answers with a fixed test identity of the chosen
 * platform. Every answer arrives on the main thread.
 */
public class UMSocialService {
	private final SocializeConfig config = new SocializeConfig();
	private final List<SocializeListeners.SnsPostListener> postListeners = new ArrayList<SocializeListeners.SnsPostListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String title = "";
	private String content = "";
	private String targetUrl = "";
	private UMImage media;

	public SocializeConfig getConfig() {
		return config;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setShareContent(String content) {
		this.content = content;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public void setShareMedia(UMImage media) {
		this.media = media;
	}

	public void registerListener(SocializeListeners.SnsPostListener listener) {
		postListeners.add(listener);
	}

	public void unregisterListener(SocializeListeners.SnsPostListener listener) {
		postListeners.remove(listener);
	}

	public void openShare(Activity activity, boolean forceLogin) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(content + "\n" + targetUrl + (media == null ? "" : "\n" + media.toUrl()))
				.setNegativeButton("取消", null);
		if (!config.getPlatforms().isEmpty()) {
			// Every share goes to this first platform with no choice offered; the SDK's share
			// board lets the user pick any platform left in the config.
			final SHARE_MEDIA platform = config.getPlatforms().get(0);
			builder.setPositiveButton("分享", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					for (SocializeListeners.SnsPostListener listener : postListeners) {
						listener.onStart();
						listener.onComplete(platform, 200, new SocializeEntity());
					}
				}
			});
		}
		builder.show();
	}

	/**
	 * No sign-in page opens and onError or onCancel are never called here; the SDK's sign-in can
	 * end in either when it fails or the user backs out.
	 */
	public void doOauthVerify(Context context, final SHARE_MEDIA platform, final SocializeListeners.UMAuthListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onStart(platform);
				Bundle value = new Bundle();
				for (Map.Entry<String, Object> entry : identity(platform).entrySet()) {
					value.putString(entry.getKey(), entry.getValue().toString());
				}
				listener.onComplete(value, platform);
			}
		});
	}

	public void getPlatformInfo(Context context, final SHARE_MEDIA platform, final SocializeListeners.UMDataListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onStart();
				listener.onComplete(200, identity(platform));
			}
		});
	}

	/** The fixed test account of each platform. */
	private static Map<String, Object> identity(SHARE_MEDIA platform) {
		Map<String, Object> info = new HashMap<String, Object>();
		String id = platform == SHARE_MEDIA.QQ ? "5B1F0C2D3E4A5B6C7D8E9F0A1B2C3D4E" : "1850000001";
		info.put("uid", id);
		info.put("openid", id);
		info.put("access_token", "test_token_" + platform.name().toLowerCase());
		info.put("expires_in", "7776000");
		info.put("screen_name", platform == SHARE_MEDIA.QQ ? "QQ测试用户" : "微博测试用户");
		info.put("gender", platform == SHARE_MEDIA.QQ ? "男" : 1);
		info.put("profile_image_url", "http://img.shop.example/data/upload/shop/avatar/test_" + platform.name().toLowerCase() + ".jpg");
		return info;
	}
}
