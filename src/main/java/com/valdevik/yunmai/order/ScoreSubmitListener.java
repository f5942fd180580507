/*
 * Sends the three ratings as a multipart request for the dialog's order and shows the waiting
 * layout until RatingCallback answers. Each rating is sent as the float's string form, so three
 * and a half stars goes as "3.5" and four as "4.0".
 */
package com.valdevik.yunmai.order;

import android.view.View;

import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

class ScoreSubmitListener implements View.OnClickListener {
		final ScoreEditDialog owner;

		ScoreSubmitListener(ScoreEditDialog dialog) {
			owner = dialog;
		}

		@Override
		public void onClick(View v) {
			RequestParams params = new RequestParams();
			owner.waitingLayout.setVisibility(View.VISIBLE);
			params.put("store_desccredit",
					String.valueOf(owner.descRating.getRating()));
			params.put("store_servicecredit",
					String.valueOf(owner.serviceRating.getRating()));
			params.put("store_deliverycredit",
					String.valueOf(owner.deliveryRating.getRating()));

			ShopApi.requestMulti(owner.getActivity(),
					"http://www.shop.example/maishop/index.php?act=member_evaluate&op=add&order_id=" + owner.orderId
					+ "&app_name=android", params, new RatingCallback(this));

		}

	}
