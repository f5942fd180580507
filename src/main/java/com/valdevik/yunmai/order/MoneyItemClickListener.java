/*
 * Writes the amount picked in MoneyListDialog's list to the price view and passes that row's
 * values to the dialog's pay helper.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.AdapterView;

class MoneyItemClickListener implements AdapterView.OnItemClickListener {
    final MoneyListDialog dialog;

    MoneyItemClickListener(MoneyListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is not an amount: it resets the price view to the placeholder and calls nothing
        // else. Position 2, for example, shows that row's "two" value with the currency suffix.
        if (position > 0) {
            dialog.priceView.setText(dialog.moneyItems.get(position).get("two").toString()+"元");
            dialog.payHelper.share(dialog.getActivity(), dialog.moneyItems.get(position).get("one"), dialog.moneyItems.get(position).get("two"), "", "");
        }else dialog.priceView.setText("请选择");
        // Dismissed whichever row was picked.
        dialog.dismiss();
    }
}
