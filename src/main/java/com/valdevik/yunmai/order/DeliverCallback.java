/*
 * Fills the delivery dialog's list from the reply to the request posted in
 * DeliverDialog.onCreateDialog. The reply is parsed into a list of string maps and appended to the
 * dialog's items after the empty placeholder row, and then the adapter is told to redraw. The
 * waiting layout is hidden on success, failure and finish, each time only while the dialog is not
 * being removed.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.JsonUtils;

class DeliverCallback extends HttpCallback {
		final DeliverDialog owner;

		DeliverCallback(DeliverDialog dialog) {
			owner = dialog;
		}

		@Override
		public void onSuccess(String content) {
			super.onSuccess(content);
			System.out.println("jjxxdfwuliu"+content);
			if (!owner.isRemoving()) {
				owner.waitingLayout.setVisibility(View.GONE);
			}
			try {
				// A parse error skips both the append and the refresh and shows the failure toast
				// instead.
				owner.items.addAll(JsonUtils.jsonToMapList(content));
				owner.itemAdapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
				if (owner.getActivity() != null) {
					Toast.makeText(owner.getActivity(), owner.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
				}
			}

		}

		@Override
		public void onFailure(Throwable t, String strMsg) {
			super.onFailure(t, strMsg);
			if (!owner.isRemoving()) {
				owner.waitingLayout.setVisibility(View.GONE);
			}
			if (owner.getActivity() != null) {
				Toast.makeText(owner.getActivity(), owner.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onFinish() {
			super.onFinish();
			if (!owner.isRemoving()) {
				owner.waitingLayout.setVisibility(View.GONE);
			}
		}

	}
