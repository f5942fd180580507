/*
 * Starts an application from the agent button: it shows the progress bar and, if an identity image
 * was picked, hands image preparation to UploadTask on a new thread; otherwise it warns and hides
 * the bar again.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

class ApplyClickListener implements View.OnClickListener {
		final VipApplyFragment owner;

		ApplyClickListener(VipApplyFragment fragment) {
			owner = fragment;
		}

		@Override
		public void onClick(View v) {
			owner.progressBar.setVisibility(View.VISIBLE);
			if (owner.identifyImagePath != null) {
				// Decoding and compressing run off the main thread, and UploadTask then posts back
				// through uiHandler.
				Thread uploadThread = new Thread(new UploadTask(this));
				uploadThread.start();
			} else {
				Toast.makeText(owner.getActivity(), "请填好资料在上传", Toast.LENGTH_SHORT).show();
				owner.progressBar.setVisibility(View.GONE);
			}
		}

	}
