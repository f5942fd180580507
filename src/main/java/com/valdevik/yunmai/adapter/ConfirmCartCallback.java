/*
 * A ShareTarget tied to one ConfirmCartClickListener that uses onError to remove a row from the
 * listener's adapter; share does nothing.
 */
package com.valdevik.yunmai.adapter;

import android.content.Context;

import com.valdevik.callback.ShareTarget;

class ConfirmCartCallback implements ShareTarget {
	final ConfirmCartClickListener parent;

	ConfirmCartCallback(ConfirmCartClickListener confirmCartClickListener) {
		parent = confirmCartClickListener;
	}

	@Override
	public void share(Context paramContext, String paramString1, String paramString2, String paramString3, String paramString4) {
	}

	@Override
	public void onError(String message) {
		// "-1" means no removal and no refresh. Any other message must parse as an int, or a
		// NumberFormatException propagates. An out-of-range index skips the removal but still
		// refreshes the list.
		if (!message.equals("-1")) {
			// the message carries the index of the item to remove
			int index = Integer.parseInt(message);
			if (index >= 0 && index < parent.owner.items.size()) {
				parent.owner.items.remove(index);
			}
			parent.owner.notifyDataSetChanged();
		}
	}

}
