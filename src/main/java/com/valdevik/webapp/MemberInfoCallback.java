/*
 * Handles the member-info response for ActivityGetBoundsFinsih. It loads the avatar, sets the
 * coupon amount, the invitation title and the button text, then appends the "list" entries to
 * boundsList and refreshes its adapter. Any JSONException goes to onFailure, which shows the
 * content_faile toast. onStart hides the progress bar when the request begins.
 */
package com.valdevik.webapp;

import android.view.View;
import android.widget.Toast;

import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.JsonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取会员信息
 */
class MemberInfoCallback extends HttpCallback {

	final ActivityGetBoundsFinsih activity;

	MemberInfoCallback(ActivityGetBoundsFinsih context) {
		activity = context;
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);

		try {
			JSONObject finish = new JSONObject(t);
			// Nothing is updated unless "member" has "member_avatar". A missing "member" object
			// throws and ends in onFailure.
			if (finish.getJSONObject("member").has("member_avatar")) {
				ImageLoader.getInstance().displayImage(finish.getJSONObject("member").getString("member_avatar"),
						activity.iconView);

				// Both branches copy mybonus.type_money into hintText and shop_id into
				// pendingText. Only the nickname branch sets statusText and puts the nickname in
				// the title. Example: type_money "5" shows "￥5" and "恭喜你获得5元优惠券".
				if (finish.getJSONObject("member").has("member_nickname")) {

					// 优惠券
					activity.hintText = finish.getJSONObject("mybonus")
							.getString("type_money");
					activity.quanView.setText("￥" + activity.hintText);

					activity.quansView.setText("恭喜你获得"
							+ activity.hintText + "元优惠券");
					activity.pendingText = finish.getJSONObject("member")
							.getString("shop_id");
					activity.statusText = finish.getJSONObject("member")
							.getString("member_id");

					activity.titleView.setText(finish.getJSONObject("member")
							.getString("member_nickname")
							+ "邀请小伙伴一起领取小铺红包");

					activity.goShopButton.setText("回到主页");

				} else {

					// 优惠卷
					activity.hintText = finish.getJSONObject("mybonus")
							.getString("type_money");
					activity.quanView.setText("￥" + activity.hintText);

					activity.quansView.setText("恭喜你获得"
							+ activity.hintText + "元优惠券");
					activity.pendingText = finish.getJSONObject("member")
							.getString("shop_id");

					activity.titleView.setText("邀请小伙伴一起领取小铺红包");
					activity.goShopButton.setText("进【】的店逛逛");
				}

				// 输出数据
				if (JsonUtils.jsonArrayToMapList(finish.getJSONArray("list")) != null) {
					activity.boundsList.addAll(JsonUtils
							.jsonArrayToMapList(finish.getJSONArray("list")));

					activity.adapter.notifyDataSetChanged();
				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
			onFailure(e, e.getMessage());
		}

	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		if (activity != null)

			Toast.makeText(activity,
					activity.getResources().getString(R.string.content_faile),
					Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.progressBar.setVisibility(View.GONE);

	}

}
