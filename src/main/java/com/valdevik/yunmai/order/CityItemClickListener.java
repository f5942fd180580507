/*
 * Applies a city pick from CityPickerDialog. It stores the code from the one key, writes the name
 * from the two key into the result view, tells the share target if one was given, then closes the
 * dialog.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.AdapterView;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	final CityPickerDialog dialog;
	CityItemClickListener(CityPickerDialog cityPickerDialog) {
		this.dialog = cityPickerDialog;
	}
		
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		dialog.cityCode = dialog.cityItems.get(position).get("one").toString();
		// Names longer than four characters show their first three characters plus an ellipsis, so
		// a five-character name shows three characters and "...". Names of four or fewer
		// characters are shown whole.
		if(dialog.cityItems.get(position).get("two").length() > 4){
			dialog.resultView.setText(dialog.cityItems.get(position).get("two").substring(0, 3) + "...");
		} else {
			dialog.resultView.setText(dialog.cityItems.get(position).get("two"));
		}
		
		if (dialog.shareTarget != null) {
			dialog.shareTarget.onError(dialog.cityCode);
		}
		dialog.dismiss();
	}

}
