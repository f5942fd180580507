/*
 * Handles the reply to a follow-shop request. On success it sets the heart image's selected state
 * from the reply and picks the filled or outline drawable to match. A parse error or a network
 * failure shows a toast unless the activity is finishing, and onFinish hides the activity's
 * progress bar.
 */
package com.valdevik.webapp;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONObject;

/**
 * 关注店铺的返回：任何 JSON 回复都表示成功，红心图标随关注状态切换。
 */
class FollowToggleCallback extends HttpCallback {

	final ActiviyMyShopOther activity;
	private final Context context;

	FollowToggleCallback(ActiviyMyShopOther activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try {
			// state "1" 已关注、"0" 已取消；没有 state 时切换
			String state = new JSONObject(content).optString("state", activity.loveImage.isSelected() ? "0" : "1");
			activity.loveImage.setSelected(state.equals("1"));
			activity.loveImage.setImageResource(activity.loveImage.isSelected() ? R.drawable.heart : R.drawable.heartwithe);
		} catch (Exception e) {
			e.printStackTrace();
			if (!activity.isFinishing()) {
				Toast.makeText(context, context.getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		if (!activity.isFinishing()) {
			Toast.makeText(context, context.getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.progressBar.setVisibility(View.GONE);
	}

}
