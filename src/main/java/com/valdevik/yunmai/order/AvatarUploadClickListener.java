/*
 * Shows the owner's progress bar, then starts a new thread running SaveBackgroundTask so the save
 * work runs off the UI thread.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class AvatarUploadClickListener implements View.OnClickListener {
	
	final AvatarCropFragment owner;

	AvatarUploadClickListener(AvatarCropFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.progressBar.setVisibility(View.VISIBLE);
		Thread t = new Thread(new SaveBackgroundTask(this));
		t.start();

	}
}
