/*
 * Fills MemberFragment with member and shop details from a JSON response. Shop fields are read
 * only when the stored shop_id is neither empty nor "0". member_info fields are always read and
 * written into rows of shopList and messageList, with the real name and mobile number masked
 * first. A missing key or row throws and is caught, leaving the later rows untouched. On failure a
 * toast is shown, and onFinish hides the progress view.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.valdevik.yunmai.tool.ShopHeaderHelper;

import org.json.JSONObject;

/**
 * Handles the response of the member and shop info request.
 */
class ShopInfoCallback extends HttpCallback {

	final MemberFragment owner;

	ShopInfoCallback(MemberFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);

		try {
			JSONObject json = new JSONObject(content);
			if (!PrefsUtil.getString2(owner.getActivity(), "shop_id").equals("")
					&& !PrefsUtil.getString2(owner.getActivity(), "shop_id").equals("0")) {
				// These owner fields take values from JSON keys with different names; the rows
				// below read them by the field names.
				owner.nickname = json.getJSONObject("shop").getString("description");
				owner.email = json.getJSONObject("shop").getString("shop_name");
				owner.truename = json.getJSONObject("shop").getString("shop_id");
				owner.memberName = json.getJSONObject("shop").getString("shop_tel");
				owner.shopName = json.getJSONObject("shop").getString("shop_image1");
				owner.description = json.getJSONObject("shop").getString("description");

				((TextView) owner.shopList.getChildAt(0).findViewById(R.id.tv_tv_price))
						.setText(String.valueOf(28992424 + Integer.valueOf(owner.truename)));
				// Descriptions of 13 or more characters are cut to their first 12 plus "..."; e.g.
				// 15 characters show as 12 characters and the ellipsis.
				if (owner.description.length() < 13) {
					((TextView) owner.shopList.getChildAt(4).findViewById(R.id.tv_tv_price))
							.setText(owner.description);
				} else {
					((TextView) owner.shopList.getChildAt(4).findViewById(R.id.tv_tv_price))
							.setText(owner.description.substring(0, 12) + "...");
				}
			}
			// member_info must be present; a missing key throws here, so none of the member rows
			// are filled.
			owner.address = json.getJSONObject("member_info").getString("member_email");
			owner.mobile = json.getJSONObject("member_info").getString("member_name");
			owner.payPassword = json.getJSONObject("member_info").getString("member_nickname");
			owner.areaInfo = json.getJSONObject("member_info").getString("member_nickname");
			String shopCard = json.getJSONObject("member_info").getString("member_truename");

			// Mask the real name
			if (!shopCard.equals("") || shopCard != null) {
				// Masking by length: 3 characters keep the first and last with one star between, 2
				// keep the first and add a star, 4 keep the first and last with two stars. Other
				// lengths are shown unchanged.
				if (shopCard.length() == 3) {
					shopCard = shopCard.substring(0, 1) + "*"
							+ shopCard.substring(shopCard.length() - 1, shopCard.length());
				} else if (shopCard.length() == 2) {
					shopCard = shopCard.substring(0, 1) + "*";
				} else if (shopCard.length() == 4) {
					shopCard = shopCard.substring(0, 1) + "**"
							+ shopCard.substring(shopCard.length() - 1, shopCard.length());
				}
			}

			String phoneNumber = json.getJSONObject("member_info").getString("member_mobile");
			// Both the literal "null" and empty text set pendingValue to "". Any other number
			// keeps its first 4 and last 4 characters, so 11 characters become 4, "****" and 4;
			// text shorter than 4 characters throws.
			if (phoneNumber.equals("null")) {
				// pendingValue is static, so the masked number is shared by every MemberFragment
				// instance.
				MemberFragment.pendingValue = "";
			} else if (phoneNumber.equals("")) {
				MemberFragment.pendingValue = "";
			} else {
				phoneNumber = phoneNumber.substring(0, 4) + "****"
						+ phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length());
				MemberFragment.pendingValue = phoneNumber;
			}

			String detailAddress = "";

			if (json.getJSONObject("member_info").has("member_provincename")) {
				json.getJSONObject("member_info").getString("member_provincename");
			}
			if (json.getJSONObject("member_info").has("member_cityname")) {
				json.getJSONObject("member_info").getString("member_cityname");
			}
			if (json.getJSONObject("member_info").has("member_areaname")) {
				json.getJSONObject("member_info").getString("member_areaname");
			}
			if (json.getJSONObject("member_info").has("member_areainfo")) {
				detailAddress = json.getJSONObject("member_info").getString("member_areainfo");
			}

			// Rows 1-3: member name, nickname, email
			((TextView) owner.shopList.getChildAt(1).findViewById(R.id.tv_tv_price))
					.setText(owner.mobile);
			((TextView) owner.shopList.getChildAt(2).findViewById(R.id.tv_tv_price))
					.setText(owner.payPassword);
			((TextView) owner.shopList.getChildAt(3).findViewById(R.id.tv_tv_price))
					.setText(owner.address);

			// The header is filled whether or not the shop branch above ran.
			ShopHeaderHelper.setShopHeader(owner.getActivity(), owner.tvTitle, owner.tvDescription, owner.ivView);

			// Row 0 = masked real name, row 1 = masked mobile
			((TextView) owner.messageList.getChildAt(0).findViewById(R.id.tv_tv_price))
					.setText(shopCard);
			((TextView) owner.messageList.getChildAt(1).findViewById(R.id.tv_tv_price))
					.setText(MemberFragment.pendingValue);

			if (detailAddress.equals("null")) {
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		// Skipped when getActivity() is null, since the toast takes it as its context.
		if (owner.getActivity() != null) {
			Toast.makeText(owner.getActivity(),
					owner.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		// Hides the progress view once the request ends.
		owner.pbView.setVisibility(View.GONE);
	}
}
