package com.valdevik.yunmai.order;

import android.widget.TextView;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONObject;

/**
 * Handles the save reply. Only requestType 2 with a matching "str" text changes anything.
 */
class AddressSaveCallback extends HttpCallback {
	final AddressDialogFragment owner;
	private final int requestType;

	AddressSaveCallback(AddressDialogFragment addressdialogfragment, int i) {
		super();
		owner = addressdialogfragment;
		this.requestType = i;
	}

	@Override
	public void onSuccess(String s) {
		super.onSuccess(s);
		try {
			// The comparison is exact. Any other text, or a reply without "str", leaves the row
			// unchanged.
			if (this.requestType == 2 && (new JSONObject(s)).getString("str").equals("保存成功")) {
				Toast.makeText(owner.getActivity(), "保存成功", 0).show();
				// getChildAt counts only rows currently laid out. A null row throws, and the catch
				// below swallows it.
				TextView pricetv = (TextView) owner.itemList.getChildAt(owner.itemPosition).findViewById(R.id.tv_tv_price);
                pricetv.setText((new StringBuilder(String.valueOf(owner.shopName))).append(owner.subcategoryName).append(owner.defaultItemCode).append(owner.areaEdit.getText().toString()).toString());
			}
		} catch (Exception exception) {
			// Errors are printed only. Neither this path nor onFailure shows the user anything.
			exception.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable throwable, String s) {
		super.onFailure(throwable, s);
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}
}
