/*
 * Handles the reply to a price save started from UserEditSaveListener, and reaches the fragment
 * through owner.owner. Every <br/> is stripped from the reply so that it parses as JSON. Only a
 * "str" field exactly equal to 保存成功 counts as success; the price label in the edited list row is
 * then overwritten with the entered text. Any other value, a missing key or a missing row gives
 * the generic failure toast.
 */
package com.valdevik.yunmai.order;

import android.widget.TextView;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONObject;

class PriceSaveCallback extends HttpCallback {
		final UserEditSaveListener owner;

		PriceSaveCallback(UserEditSaveListener listener) {
			owner = listener;
		}

		@Override
		public void onSuccess(String content) {
			super.onSuccess(content);
			content = content.replaceAll("<br/>", "");
			try {
				JSONObject jsonObject = new JSONObject(content);
				if (jsonObject.getString("str").equals(
						"保存成功")) {
					Toast.makeText(owner.owner.getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
					// getChildAt counts only the rows currently laid out, so listPosition is taken
					// relative to the first visible row; a null child throws and lands in the
					// catch below.
					TextView priceTextView = (TextView) owner.owner.listView
							.getChildAt(owner.owner.listPosition).findViewById(R.id.tv_tv_price);
					priceTextView
							.setText(owner.owner.companyInput.getText().toString());
				} else {
					if (owner.owner.getActivity() != null) {
						Toast.makeText(owner.owner.getActivity(), owner.owner.getActivity().getResources()
								.getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				if (owner.owner.getActivity() != null) {
					Toast.makeText(owner.owner.getActivity(), owner.owner.getActivity().getResources()
							.getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
				}
			}

		}

		@Override
		public void onFailure(Throwable t, String strMsg) {
			super.onFailure(t, strMsg);
			if (owner.owner.getActivity() != null) {
				Toast.makeText(owner.owner.getActivity(), owner.owner.getActivity().getResources()
						.getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onFinish() {
			super.onFinish();
		}

	}
