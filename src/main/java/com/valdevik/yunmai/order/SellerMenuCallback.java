/*
 * Fills the seller menu's two grids from the seller center response. Balances, points and shop
 * counts go into storeGrid cells, and order, partner and fans counts go into titleGrid cells.
 * Cells are found by child index, so the grids must be laid out first. A missing field or cell
 * throws, and the catch stops the update there, leaving cells already written in place.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.ShopHeaderHelper;

import java.text.DecimalFormat;

import org.json.JSONObject;

class SellerMenuCallback extends HttpCallback {

	final SellerMenuFragment storeManagerFragment2;

	SellerMenuCallback(SellerMenuFragment storeManagerFragment2) {
		this.storeManagerFragment2 = storeManagerFragment2;
	}

	@Override
	public void onSuccess(String response) {
		super.onSuccess(response);
		try {
			JSONObject jsonObject = new JSONObject(response);
			// "#####0.00" always prints two decimals; for example, a freeze of 12.5 plus an
			// available balance of 3 shows "￥15.50".
			DecimalFormat df = new DecimalFormat("#####0.00");

			// 预存款
			double availPredeposit = !jsonObject.getJSONObject("member_info")
					.has("available_predeposit") ? 0.00
					: jsonObject.getJSONObject("member_info").getDouble(
							"available_predeposit");
			// Absent balance and points keys fall back to zero, but the count fields read below
			// have no default, so a missing one throws JSONException before any cell changes.
			double freeze = !jsonObject.getJSONObject("member_info").has(
					"freeze_predeposit") ? 0.00 : jsonObject.getJSONObject(
					"member_info").getDouble("freeze_predeposit");
			// 积分
			String points = !jsonObject.getJSONObject("member_info").has(
					"member_points") ? "0" : jsonObject
					.getJSONObject("member_info").getString("member_points");
			// 收藏店铺
			String colle = jsonObject.getJSONObject("seller_center_count")
					.getString("colle_count");

			String offsale = jsonObject.getJSONObject("seller_center_count")
					.getString("offsale_count");
			// getString returns the text "null" for a JSON null, which is shown as an empty count
			// instead.
			offsale = offsale.equals("null") ? "" : offsale;

			String views = jsonObject.getJSONObject("member_info").getString(
					"shop_views");

			String friends = jsonObject.getJSONObject("member_info").getString(
					"shop_friend");

			// Cells 0 and 8 get fixed labels, cells 1 to 6 get the values, and cell 7 is left as
			// it was.
			TextView gradeTextView = (TextView) storeManagerFragment2.storeGrid
					.getChildAt(0).findViewById(R.id.tv_name);
			gradeTextView.setText("大V升级");

			TextView sourceTextView = (TextView) storeManagerFragment2.storeGrid
					.getChildAt(2).findViewById(R.id.tv_name);
			sourceTextView.setText("￥" + df.format(freeze + availPredeposit));

			TextView creditTextView = (TextView) storeManagerFragment2.storeGrid
					.getChildAt(1).findViewById(R.id.tv_name);
			creditTextView.setText(points + "个");

			TextView favorTextView = (TextView) storeManagerFragment2.storeGrid
					.getChildAt(3).findViewById(R.id.tv_name);
			favorTextView.setText(colle + "个");

			TextView offTextView = (TextView) storeManagerFragment2.storeGrid
					.getChildAt(4).findViewById(R.id.tv_name);
			offTextView.setText(offsale + "个");

			TextView viewTextView = (TextView) storeManagerFragment2.storeGrid
					.getChildAt(5).findViewById(R.id.tv_name);
			viewTextView.setText(views + "个");

			TextView friendTextView = (TextView) storeManagerFragment2.storeGrid
					.getChildAt(6).findViewById(R.id.tv_name);
			friendTextView.setText(friends + "个");

			TextView applyTextView = (TextView) storeManagerFragment2.storeGrid
					.getChildAt(8).findViewById(R.id.tv_name);
			applyTextView.setText("申请著名品牌");

			ShopHeaderHelper.setShopHeader(
					storeManagerFragment2.getActivity(),
					storeManagerFragment2.titleText,
					storeManagerFragment2.messageText,
					storeManagerFragment2.titleImage);

			// These three are read after the storeGrid cells are written, so a missing one leaves
			// storeGrid updated but titleGrid unchanged.
			String order = jsonObject.getString("order_count");
			String partner = jsonObject.getString("partner_count");
			String fans = jsonObject.getString("fans_count");

			// titleGrid cells 0 and 4 get empty text; cells 1 to 3 show the order, partner and
			// fans counts.
			TextView orderText = (TextView) storeManagerFragment2.titleGrid
					.getChildAt(0).findViewById(R.id.tv_price);
			orderText.setText("");

			TextView waitText = (TextView) storeManagerFragment2.titleGrid
					.getChildAt(1).findViewById(R.id.tv_price);
			// A nonzero count also gets the bg_cricle background; a zero count only sets the text
			// and leaves the background as it is.
			if (order.equals("0")) {

				waitText.setText(order);

			} else {

				waitText.setText(order);
				waitText.setBackgroundResource(R.drawable.bg_cricle);
			}

			TextView sendText = (TextView) storeManagerFragment2.titleGrid
					.getChildAt(2).findViewById(R.id.tv_price);

			if (partner.equals("0")) {

				sendText.setText("0");

			} else {

				sendText.setText(partner);
				sendText.setBackgroundResource(R.drawable.bg_cricle);
			}

			TextView receivedText = (TextView) storeManagerFragment2.titleGrid
					.getChildAt(3).findViewById(R.id.tv_price);

			if (fans.equals("0")) {

				receivedText.setText("0");

			} else {

				receivedText.setText(fans);
				receivedText.setBackgroundResource(R.drawable.bg_cricle);
			}

			TextView evalueteText = (TextView) storeManagerFragment2.titleGrid
					.getChildAt(4).findViewById(R.id.tv_price);
			evalueteText.setText("");

			// Runs only after all cells are written, so a parse failure skips it.
			storeManagerFragment2.selectTab(0);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		// The toast is shown only while the fragment is attached, because getActivity returns null
		// after detachment.
		if (storeManagerFragment2.getActivity() != null) {
			Toast.makeText(
					storeManagerFragment2.getActivity(),
					storeManagerFragment2.getActivity().getResources()
							.getString(R.string.content_faile),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		// Hides the fragment's progress bar whenever HttpCallback invokes onFinish, whether or not
		// onSuccess parsed the response.
		storeManagerFragment2.progressBar.setVisibility(View.GONE);
	}
}
