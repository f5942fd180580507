/*
 * Prepares the chosen images off the main thread: each one is decoded, scaled and compressed, then
 * saved as one.jpg or two.jpg for submitApply to attach.
 */
package com.valdevik.yunmai.order;

class UploadTask implements Runnable {
		final ApplyClickListener owner;

		UploadTask(ApplyClickListener listener) {
			owner = listener;
		}

		@Override
		public void run() {
			try {
				owner.owner.saveBitmap("one.jpg",
						owner.owner.decodeSampledBitmap(owner.owner.identifyImagePath));
				if (owner.owner.fansImagePath != null) {
					owner.owner.saveBitmap("two.jpg",
							owner.owner.decodeSampledBitmap(owner.owner.fansImagePath));
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Sent even when preparing an image threw, so submitApply still runs after a failed
			// decode or save.
			owner.owner.uiHandler.sendMessage(owner.owner.uiHandler.obtainMessage());
		}

	}
