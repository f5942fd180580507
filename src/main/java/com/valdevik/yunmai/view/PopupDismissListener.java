/*
 * Closes the owning InputItemView's area popup when its cancel button is clicked, leaving the
 * field text and the selector's choice unchanged.
 */
package com.valdevik.yunmai.view;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {
	final InputItemView inputView;

	PopupDismissListener(InputItemView inputitemview) {
		inputView = inputitemview;
	}

	public void onClick(View view) {
		if (inputView.popupWindow != null) {
			inputView.popupWindow.dismiss();
		}
	}
}
