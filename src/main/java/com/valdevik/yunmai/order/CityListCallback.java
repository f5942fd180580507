/*
 * Fills the city grid of CityPickerDialog from the server's area list and reports problems with a
 * toast. Parsed cities are appended to cityItems and the adapter is told to redraw. A parse error
 * or request failure shows the content_faile message instead, but only while the dialog is
 * attached to an activity.
 */
package com.valdevik.yunmai.order;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

class CityListCallback extends HttpCallback {
	final CityPickerDialog dialog;
	CityListCallback(CityPickerDialog cityPickerDialog) {
		this.dialog = cityPickerDialog;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		
		try {
			// Appends, so the list grows each time this callback runs for the same dialog.
			dialog.cityItems.addAll(XmlResponseParser.parseAreaList(content));
			dialog.cityAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			// After printing the error, the toast is shown only while an activity is attached, the
			// same rule as in onFailure.
			e.printStackTrace();
			if (dialog.getActivity() != null) {
				Toast.makeText(
						dialog.getActivity(),
						dialog.getActivity().getResources()
								.getString(R.string.content_faile),
						Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		// No failure toast is shown while getActivity() returns null.
		if (dialog.getActivity() != null) {
			Toast.makeText(
					dialog.getActivity(),
					dialog.getActivity().getResources()
							.getString(R.string.content_faile),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

}
