/*
 * Handles the reply to the score submission that ScoreSubmitListener sends. On a successful reply
 * the dialog hides its waiting layout and is dismissed, unless it is already being removed. The
 * body is then parsed as JSON, and a "msg" containing 成功 shows a toast and reports the dialog's
 * position to its ShareTarget. A failed request leaves the dialog open and shows a failure toast.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RatingCallback extends HttpCallback {
		final ScoreSubmitListener owner;

		RatingCallback(ScoreSubmitListener listener) {
			owner = listener;
		}

		@Override
		public void onSuccess(String content) {
			super.onSuccess(content);
			if (!owner.owner.isRemoving()) {
				owner.owner.waitingLayout.setVisibility(View.GONE);
				owner.owner.dismiss();
			}
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(content);
				String backMsg = jsonObject.getString("msg");
				// A msg without that substring closes the dialog with no toast; only JSONException
				// is caught, so other exceptions propagate out of onSuccess.
				if (backMsg.contains("成功")) {
					if (owner.owner.getActivity() != null)
						Toast.makeText(owner.owner.getActivity(), "评分成功", Toast.LENGTH_SHORT).show();
					// A dialog the system rebuilt through the no-arg constructor has no callback.
					if (owner.owner.callback != null)
						owner.owner.callback.onError(String.valueOf(owner.owner.position));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onFailure(Throwable t, String strMsg) {
			super.onFailure(t, strMsg);
			if (!owner.owner.isRemoving()) {
				owner.owner.waitingLayout.setVisibility(View.GONE);
			}
			if (owner.owner.getActivity() != null) {
				Toast.makeText(owner.owner.getActivity(), owner.owner.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
			}

		}

		@Override
		public void onFinish() {
			super.onFinish();
			if (!owner.owner.isRemoving()) {
				owner.owner.waitingLayout.setVisibility(View.GONE);
			}
		}

	}
