/*
 * Dialog button handler that closes a screen: on click it casts the stored Context to Activity and
 * finishes it, so callers must pass an Activity.
 */
package com.valdevik.yunmai.net;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public class FinishActivityListener implements DialogInterface.OnClickListener {
    private final Context context;

    public FinishActivityListener(Context context) {
        this.context = context;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ((Activity) context).finish();
    }
}
