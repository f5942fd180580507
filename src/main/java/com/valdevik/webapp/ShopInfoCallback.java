/*
 * Fills the other-shop screen from one JSON reply. share_info supplies the title, shown in two
 * views, and the description. shop_info supplies the owner id, nickname, avatar and follow heart.
 * goods_list rows are appended to shopList. Both info sections are optional, but a missing
 * goods_list throws and ends in the toast, keeping whatever was already applied. onFinish hides
 * the progress bar.
 */
package com.valdevik.webapp;

import android.view.View;
import android.widget.Toast;

import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.JsonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

/**
 * 别人店铺信息：标题、描述、店主头像、关注红心和商品列表
 */
class ShopInfoCallback extends HttpCallback {

	final ActiviyMyShopOther activity;

	ShopInfoCallback(ActiviyMyShopOther activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try {
			JSONObject object = new JSONObject(content);
			if (object.has("share_info")) {
				activity.shopName = object.getJSONObject("share_info").getString("title");
				activity.titleText.setText(activity.shopName);
				activity.mainTitle.setText(activity.shopName);
				activity.messageText.setText(object.getJSONObject("share_info").getString("desc"));
			}
			if (object.has("shop_info")) {
				JSONObject shop = object.getJSONObject("shop_info");
				activity.memberId = shop.optString("member_id");
				activity.nickname = shop.optString("member_nickname");
				activity.avatarUrl = shop.optString("member_avatar");
				ImageLoader.getInstance().displayImage(activity.avatarUrl, activity.viewImage);
				activity.loveImage.setSelected(shop.optString("is_friend").equals("1"));
				activity.loveImage.setImageResource(activity.loveImage.isSelected() ? R.drawable.heart : R.drawable.heartwithe);
			}
			// Comparing the raw text with [] skips parsing and the list refresh when the list is
			// empty. Rows are appended, so a second reply adds to the earlier ones.
			if (!object.getString("goods_list").equals("[]")) {
				activity.shopList.addAll(JsonUtils.jsonToMapList(object.getString("goods_list")));
				activity.shopAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Unlike onFailure, this toast does not check whether the activity is finishing.
			Toast.makeText(activity, activity.getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		if (!activity.isFinishing()) {
			Toast.makeText(activity, activity.getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.progressBar.setVisibility(View.GONE);
	}

}
