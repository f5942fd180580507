/*
 * Runs the confirm action of AddressDialogFragment according to its mode. Mode "1" sends the
 * address form as request type 2. Mode "2" shares a text joined from province, city and district
 * code. Any other mode shares the district name, the codes and the area text. Both share paths
 * then close the dialog.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class LoginClickListener implements android.view.View.OnClickListener {
    final AddressDialogFragment owner;

    LoginClickListener(AddressDialogFragment addressdialogfragment) {
        owner = addressdialogfragment;
    }

    @Override
    public void onClick(View view) {
        // In mode "1" the dialog is not dismissed here.
        if (owner.mode.equals("1"))
            owner.submitAddress(2, "http://www.shop.example/microshop/index.php?act=home&op=member&app_name=android");
        else if (owner.mode.equals("2")) {
            // Example: shopName "A", subcategoryName "B" and defaultItemCode "C" give the text
            // "ABC".
            owner.callback.share(owner.getActivity(), (new StringBuilder(String.valueOf(owner.shopName))).append(owner.subcategoryName).append(owner.defaultItemCode).toString(), "", owner.defaultItemName, "");
            owner.dismiss();
        } else {
            // Here both codes and the area text are passed.
            owner.callback.share(owner.getActivity(), owner.defaultItemName, owner.shopCode, owner.subcategoryCode, owner.areaEdit.getText().toString());
            owner.dismiss();
        }
    }
}
