/*
 * Maps the cancel dialog's radio selection onto its reasonEdit field, which SubmitCancelListener
 * later reads. The first three radios hide the field and write their label into it, so that label
 * is what gets submitted. The fourth radio shows the field for typed text and keeps any label an
 * earlier choice left in it.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.RadioGroup;

/**
 * 原因列表选择change事件
 *
 */
class ReasonCheckListener implements
        RadioGroup.OnCheckedChangeListener {
    final CancelOrderDialog owner;

    ReasonCheckListener(CancelOrderDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == owner.reasonRadio1.getId()) {
            owner.reasonEdit.setVisibility(View.GONE);
            owner.reasonEdit.setText(owner.reasonRadio1.getText().toString());
        } else if (checkedId == owner.reasonRadio2.getId()) {
            owner.reasonEdit.setVisibility(View.GONE);
            owner.reasonEdit.setText(owner.reasonRadio2.getText().toString());
        } else if (checkedId == owner.reasonRadio3.getId()) {
            owner.reasonEdit.setVisibility(View.GONE);
            owner.reasonEdit.setText(owner.reasonRadio3.getText().toString());
        } else if (checkedId == owner.reasonRadio4.getId()) {
            owner.reasonEdit.setVisibility(View.VISIBLE);
        }
    }
}
