/*
 * Applies the select-all checkbox to CartFragment: every row's "state" becomes "1" or "0", the row
 * checkboxes on screen follow, and the total shows the last row's "six" value or "0.00".
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.valdevik.webapp.R;

import java.text.DecimalFormat;

class CartSelectAllListener implements CompoundButton.OnCheckedChangeListener {
	final CartFragment owner;
	CartSelectAllListener(CartFragment owner){
		this.owner=owner;
	}
	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		if (arg1) {
			for (int i = 0; i < owner.items.size(); i++) {
				owner.items.get(i).put("state", "1");
				// getChildAt returns only rows currently laid out, so rows beyond them give null
				// and get only the data change.
				View child = owner.listView.getChildAt(i);
				if (child == null) continue;
				CheckBox checkBox = (CheckBox) child.findViewById(R.id.tv_content);
				checkBox.setChecked(true);
			}
			DecimalFormat df = new DecimalFormat("0.00");
			if (owner.items.isEmpty()) {
				owner.totalPrice.setText("0.00");
			} else {
				// A "six" value of "7" shows as "7.00".
				owner.totalPrice.setText(df.format(Double.valueOf((String.valueOf(owner.items.get(owner.items.size()-1).get("six"))))));
			}
		} else {
			for (int i = 0; i < owner.items.size(); i++) {
				owner.items.get(i).put("state", "0");
				View child = owner.listView.getChildAt(i);
				if (child == null) continue;
				CheckBox checkBox = (CheckBox) child.findViewById(R.id.tv_content);
				checkBox.setChecked(false);
			}
			owner.totalPrice.setText("0.00");
		}
	}
}
