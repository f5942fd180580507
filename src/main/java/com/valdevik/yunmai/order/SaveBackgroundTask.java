/*
 * Saves the clipped avatar as bg_pk.jpg via AppUtils, then signals the crop fragment's uiHandler
 * to start the upload.
 */
package com.valdevik.yunmai.order;

import com.valdevik.yunmai.tool.AppUtils;

 class SaveBackgroundTask implements Runnable {

		final AvatarUploadClickListener owner;
		SaveBackgroundTask(AvatarUploadClickListener owner) {
			this.owner = owner;
		}

		@Override
		public void run() {
			try {
				AppUtils.saveBitmapToCache("bg_pk"
						+ ".jpg", owner.owner.clipLayout.clip());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Sent even when saving threw, so the upload is attempted either way.
			owner.owner.uiHandler.sendMessage(owner.owner.uiHandler.obtainMessage());
		}
	}
