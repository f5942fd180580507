/*
 * Opens the area popup when the InputItemView's field is clicked. A popup that already exists but
 * is hidden is shown again at the bottom of the anchor's window with its last selection. The first
 * click builds the popup through showAreaSelector.
 */
package com.valdevik.yunmai.view;

import android.view.Gravity;
import android.view.View;

import com.valdevik.yunmai.view.InputItemView.AreaCallback;

class PopupShowListener implements View.OnClickListener {
	final InputItemView inputView;

	private final AreaCallback callback;

	private final View anchor;

	PopupShowListener(InputItemView inputitemview, View anchor, AreaCallback callback) {
		inputView = inputitemview;
		this.anchor = anchor;
		this.callback = callback;
	}

	public void onClick(View view) {
		if (inputView.popupWindow != null) {
			if (!inputView.popupWindow.isShowing()) {
				inputView.popupWindow.showAtLocation(this.anchor, Gravity.BOTTOM, 0, 0);
			}
		} else {
			inputView.showAreaSelector(callback, anchor);
		}
	}
}
