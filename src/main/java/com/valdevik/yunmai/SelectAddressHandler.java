/*
 * Handler that holds a reference to a SelectAddressActivity and adds no message handling of its
 * own.
 */
package com.valdevik.yunmai;

import android.os.Handler;

class SelectAddressHandler extends Handler {
    final SelectAddressActivity activity;

    SelectAddressHandler(SelectAddressActivity selectAddressActivity) {
        this.activity = selectAddressActivity;
    }
}
