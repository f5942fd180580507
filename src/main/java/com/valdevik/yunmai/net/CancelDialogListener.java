/*
 * Dialog button handler that keeps an AlertDialog.Builder and, on click, creates a dialog from it
 * and cancels that newly created dialog.
 */
package com.valdevik.yunmai.net;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    private final AlertDialog.Builder builder;
    public CancelDialogListener(AlertDialog.Builder builder) {
        this.builder=builder;
    }
    @Override
    public void onClick(DialogInterface xhibit,int arg1) {
        builder.create().cancel();
    }
}
