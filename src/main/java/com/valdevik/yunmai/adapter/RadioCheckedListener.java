/*
 * Keeps one radio checked across BankManageAdapter rows. When a button turns on, it unchecks the
 * previously checked button if that row is on screen, then records the new button's id in
 * checkedId.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

class RadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final BankManageAdapter owner;

	RadioCheckedListener(BankManageAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			if (owner.checkedId != -1) {
				// Subtracting the first visible position turns checkedId into a child index of the
				// list view; a negative result is skipped.
				int index = owner.checkedId - owner.listView.getFirstVisiblePosition();
				if (index >= 0) {
					View view = owner.listView.getChildAt(index);
					if (view != null) {
						RadioButton checkedRadio = (RadioButton) view
								.findViewById(owner.checkedId);
						if (checkedRadio != null) {
							checkedRadio.setChecked(false);
						}
					}
				}
			}
			owner.checkedId = buttonView.getId();
		}
	}
}
