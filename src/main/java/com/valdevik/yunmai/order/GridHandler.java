/*
 * Passes selection messages to StoreGridFragment, where each message's arg1 becomes the position
 * given to selectItem.
 */
package com.valdevik.yunmai.order;

import android.os.Handler;
import android.os.Message;

class GridHandler extends Handler {
	final StoreGridFragment parent;

	GridHandler(StoreGridFragment storeGridFragment) {
		parent = storeGridFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		int position = msg.arg1;
		parent.selectItem(position);
	}
}
