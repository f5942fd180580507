/*
 * Ties the area popup to the focus of the InputItemView's field. Gaining focus hides the soft
 * keyboard and shows the popup at the bottom of the anchor's window. The popup is built through
 * showAreaSelector on first use and reused afterwards. Losing focus dismisses the popup if it is
 * showing.
 */
package com.valdevik.yunmai.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valdevik.yunmai.view.InputItemView.AreaCallback;

class FocusPopupListener implements View.OnFocusChangeListener {
	final InputItemView inputView;

	private final AreaCallback callback;

	private final View anchor;

	FocusPopupListener(InputItemView inputitemview, View anchor, AreaCallback callback) {
		inputView = inputitemview;
		this.anchor = anchor;
		this.callback = callback;
	}

	public void onFocusChange(View view, boolean hasfocus) {
		if (hasfocus) {
			InputMethodManager inputmethodmanager = (InputMethodManager) inputView.context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// bindAreaPicker removes the field's key listener, so the keyboard would only cover
			// the popup and is hidden here.
			inputmethodmanager.hideSoftInputFromWindow(inputView.editText.getWindowToken(), 0);
			if (inputView.popupWindow != null) {
				// The isShowing check keeps an open popup from being shown a second time.
				if (!inputView.popupWindow.isShowing()) {
					inputView.popupWindow.showAtLocation(this.anchor, Gravity.BOTTOM, 0, 0);
				}
			} else {
				inputView.showAreaSelector(callback, anchor);
			}
		} else if (inputView.popupWindow != null && inputView.popupWindow.isShowing()) {
			inputView.popupWindow.dismiss();
		}
	}
}
