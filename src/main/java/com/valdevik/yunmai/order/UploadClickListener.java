/*
 * Starts the submit: shows the progress bar, then runs UploadRunnable on a new thread if a first
 * image was picked; otherwise it toasts and hides the bar.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

class UploadClickListener implements View.OnClickListener {
	final AgentApplyFragment owner;

	UploadClickListener(AgentApplyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.progressBar.setVisibility(View.VISIBLE);
		if (owner.imagePath != null) {
			Thread pop = new Thread(new UploadRunnable(this));
			pop.start();
		} else {
			Toast.makeText(owner.getActivity(), "请填好资料在上传", Toast.LENGTH_SHORT).show();
			owner.progressBar.setVisibility(View.GONE);
		}

	}
}
