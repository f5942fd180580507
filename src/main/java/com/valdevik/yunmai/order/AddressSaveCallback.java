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
				Toast.makeText(owner.getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
				// getChildAt counts only rows currently laid out, so the position is made relative
				// to the first visible row. A row that is not laid out is skipped.
				android.view.View row = owner.itemList.getChildAt(owner.itemPosition - owner.itemList.getFirstVisiblePosition());
				if (row != null) {
					TextView pricetv = (TextView) row.findViewById(R.id.tv_tv_price);
	                pricetv.setText((new StringBuilder(String.valueOf(owner.shopName))).append(owner.subcategoryName).append(owner.defaultItemCode).append(owner.areaEdit.getText().toString()).toString());
				}
			}
		} catch (Exception exception) {
			// Errors are printed and reported to the user. onFailure does not show anything.
			exception.printStackTrace();
			if (owner.getActivity() != null) {
				Toast.makeText(owner.getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
			}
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
