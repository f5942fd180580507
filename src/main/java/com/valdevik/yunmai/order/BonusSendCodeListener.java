/*
 * Asks for a verification code through submitRequest type 0 for the phone number in the bonus form
 * dialog; when the phone field is empty it shows a toast instead and sends nothing.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

class BonusSendCodeListener implements View.OnClickListener{
    final    BonusFormDialogFragment dialog;

    BonusSendCodeListener(BonusFormDialogFragment dialog){
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        if(dialog.phoneEdit.getText().toString()==null||dialog.phoneEdit.getText().toString().equals("")){
            Toast.makeText(dialog.getActivity(),"请完善好资料在提交",Toast.LENGTH_SHORT).show();
        }else {
            dialog.submitRequest(0, "http://www.mall.example/shop/index.php?act=sms&op=sendVerifyCode&app_name=android");
        }
    }
}
