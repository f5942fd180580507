/*
 * On a worker thread, scales and saves the picked images as one.jpg and two.jpg, then, even if
 * that threw, messages the fragment's handler so submitApply runs.
 */
package com.valdevik.yunmai.order;

class UploadRunnable implements Runnable {
	final UploadClickListener owner;

	UploadRunnable(UploadClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			owner.owner.saveBitmap("one.jpg", owner.owner.loadScaledBitmap(owner.owner.imagePath));
			if (owner.owner.imagePath2 != null) {
				owner.owner.saveBitmap("two.jpg", owner.owner.loadScaledBitmap(owner.owner.imagePath2));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		owner.owner.handler.sendMessage(owner.owner.handler.obtainMessage());
	}
}
