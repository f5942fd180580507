/*
 * Mirrors the select-all checkbox into ShopCarFragment: all rows get "state" "1" or "0", the
 * checkboxes of rows currently laid out are set to match, and the total shows the last row's "six"
 * value or "0.00".
 */
package com.valdevik.yunmai.order;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.valdevik.webapp.R;

import java.text.DecimalFormat;
import java.util.HashMap;

class ShopCarSelectAllListener implements CompoundButton.OnCheckedChangeListener {
    final ShopCarFragment owner;

    ShopCarSelectAllListener(ShopCarFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
        if (arg1) {
            for (HashMap<String, String> item : owner.items) {
                item.put("state", "1");
            }
            // Bounded by both the row count and getChildCount, so getChildAt never returns null
            // here; with 20 rows and 8 on screen, only children 0 to 7 are touched.
            for (int i = 0; i < owner.items.size() && i < owner.listView.getChildCount(); i++) {
                CheckBox checkBox = (CheckBox) owner.listView.getChildAt(i).findViewById(R.id.tv_content);
                checkBox.setChecked(true);
            }
            DecimalFormat df = new DecimalFormat("0.00");
            // An empty list short-circuits to "0.00", so get(size - 1) is never reached with -1.
            owner.totalPrice.setText(owner.items.isEmpty() ? "0.00" : df.format(Double.valueOf((String.valueOf(owner.items.get(owner.items.size() - 1).get("six"))))));
        } else {
            for (HashMap<String, String> item : owner.items) {
                item.put("state", "0");
            }
            for (int i = 0; i < owner.items.size() && i < owner.listView.getChildCount(); i++) {
                CheckBox checkBox = (CheckBox) owner.listView.getChildAt(i).findViewById(R.id.tv_content);
                checkBox.setChecked(false);
            }
            owner.totalPrice.setText("0.00");
        }
    }
}
