package com.valdevik.yunmai.net;

import android.app.AlertDialog;
import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    private final AlertDialog.Builder builder;
    CancelDialogListener(AlertDialog.Builder builder) {
        this.builder=builder;
    }
    @Override
    public void onClick(DialogInterface xhibit,int arg1) {
        builder.create().cancel();
    }
}
