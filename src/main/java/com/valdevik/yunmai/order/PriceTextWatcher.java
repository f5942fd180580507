/*
 * Keeps the refund amount field in a money format as the user types. It allows at most two digits
 * after the point, turns a leading point into "0.", and cuts a leading zero that is not followed
 * by a point down to "0". Each correction calls setText, which triggers this watcher again with
 * the corrected text.
 */
package com.valdevik.yunmai.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class PriceTextWatcher implements
        TextWatcher {
    final RefundDialog owner;

    private final EditText priceField;

    PriceTextWatcher(RefundDialog dialog, EditText text) {
        this.owner = dialog;
        this.priceField = text;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // For example, "12.345" has its point at index 2, and 6 - 1 - 2 = 3 > 2, so the text
            // is cut to index 2 + 3 and becomes "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                priceField.setText(s);
                priceField.setSelection(s.length());
            }
        }
        // A field holding only "." becomes "0.", and the cursor is placed after it at position 2.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            priceField.setText(s);
            priceField.setSelection(2);
        }

        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            // "05" becomes "0", while "0.5" passes unchanged.
            if (!s.toString().substring(1, 2).equals(".")) {
                priceField.setText(s.subSequence(0, 1));
                priceField.setSelection(1);
                return;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
