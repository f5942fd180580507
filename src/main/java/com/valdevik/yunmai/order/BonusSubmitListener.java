/*
 * Submits the bonus form through submitRequest type 1 once both the name and phone fields are
 * non-empty; otherwise it shows a toast and sends nothing. The code field is not checked here.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

class BonusSubmitListener implements View.OnClickListener{
    final    BonusFormDialogFragment dialog;

    BonusSubmitListener(BonusFormDialogFragment dialog){
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        if(dialog.phoneEdit.getText().toString()==null||dialog.nameEdit.getText().toString().equals("")||dialog.nameEdit.getText().toString()==null||dialog.phoneEdit.getText().toString().equals("")){
            Toast.makeText(dialog.getActivity(),"请完善好资料在提交",Toast.LENGTH_SHORT).show();
        }else {
            dialog.submitRequest(1, "http://www.mall.example/shop/index.php?act=scene&op=bonus_form&app_name=android");
        }
    }
}
