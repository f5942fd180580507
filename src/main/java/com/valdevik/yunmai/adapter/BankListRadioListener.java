/*
 * Keeps a single radio button checked across the list. When a button becomes checked, the listener
 * unchecks the previously checked row's button if that row is on screen, then records the new
 * button's id, which is its row position, in the adapter's checkedId.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

class BankListRadioListener implements RadioButton.OnCheckedChangeListener {
    final BankListAdapter adapter;

    BankListRadioListener(BankListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Uncheck the previously checked button if its row is on screen
            if (adapter.checkedId != -1) {
                // Converts the list position into a child index: checkedId 5 with first visible
                // position 3 gives child 2.
                int position = adapter.checkedId - adapter.listView.getFirstVisiblePosition();
                if (position >= 0) {
                    View listItem = adapter.listView.getChildAt(position);
                    if (listItem != null) {
                        RadioButton radioButton = (RadioButton) listItem.findViewById(adapter.checkedId);
                        if (radioButton != null) {
                            radioButton.setChecked(false);
                        }
                    }
                }
            }
            adapter.checkedId = buttonView.getId();
        }
    }
}
