/*
 * Reports the outcome of the VIP application request that VipApplyFragment.submitApply sends.
 * Success is judged by whether the raw response text contains 成功, not by parsing it. Each toast is
 * guarded by a getActivity() check, because the fragment may be detached by the time the reply
 * arrives. onFinish hides the progress bar that ApplyClickListener showed.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

class ApplyCallback extends HttpCallback {
		final VipApplyFragment owner;

		ApplyCallback(VipApplyFragment fragment) {
			owner = fragment;
		}

		@Override
		public void onSuccess(String content) {
			super.onSuccess(content);
			try {
				// Any reply without that substring takes the failure branch, including an error
				// page.
				if (content.contains("成功")) {
					if (owner.getActivity() != null) {
						Toast.makeText(owner.getActivity(), "申请大V成功", Toast.LENGTH_SHORT).show();
					}
				} else {
					if (owner.getActivity() != null) {
						Toast.makeText(owner.getActivity(), "信息发布失败请查看是否使用不合法字母", Toast.LENGTH_SHORT)
								.show();
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
				if (owner.getActivity() != null) {
					Toast.makeText(owner.getActivity(), "信息发布失败请查看是否使用不合法字母", Toast.LENGTH_SHORT)
							.show();
				}

			}

		}

		@Override
		public void onFailure(Throwable t, String strMsg) {
			super.onFailure(t, strMsg);
			if (owner.getActivity() != null) {
				Toast.makeText(owner.getActivity(), owner.getActivity().getResources().getString(R.string.content_faile),
						Toast.LENGTH_SHORT).show();
			}

		}

		@Override
		public void onFinish() {
			owner.progressBar.setVisibility(View.GONE);
		}

	};
