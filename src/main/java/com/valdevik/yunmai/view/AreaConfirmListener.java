/*
 * When the area popup's confirm button is clicked, this writes the selector's current province,
 * city and district names into the owning InputItemView's field, joined by " - ". It then reports
 * the choice to the callback, codes first and names second, and closes the popup.
 */
package com.valdevik.yunmai.view;

import android.view.View;

import com.valdevik.yunmai.view.InputItemView.AreaCallback;

class AreaConfirmListener implements View.OnClickListener {
	final InputItemView inputView;
	private final AreaCallback callback;

	AreaConfirmListener(InputItemView inputitemview, AreaCallback callback) {
		inputView = inputitemview;
		this.callback = callback;
	}

	public void onClick(View view) {
		inputView.editText.setText((new StringBuilder())
				.append(inputView.areaSelector.getmCurrentProviceName())
				.append(" - ")
				.append(inputView.areaSelector.getmCurrentCityName())
				.append(" - ")
				.append(inputView.areaSelector.getmCurrentDistrictName()).toString());

		// The area text sent with the codes is the field text with every " - " removed and
		// trimmed, so "A - B - C" arrives as "ABC".
		callback.onAreaSelectedWithCode(inputView.areaSelector.getmCurrentProviceId(),	inputView.areaSelector.getmCurrentCityid(), inputView.areaSelector.getmCurrentZipCode(), inputView.editText.getText().toString().replace(" - ", "").trim());
		callback.onAreaSelected(inputView.areaSelector.getmCurrentProviceName(),	inputView.areaSelector.getmCurrentCityName(), inputView.areaSelector.getmCurrentDistrictName());

		if (inputView.popupWindow != null) {
			inputView.popupWindow.dismiss();
		}
	}
}
