/*
 * Passed to OrderVoucherAdapter as a ShareTarget; share opens ActivityOther with an order's
 * voucher content and the index num, and the result returns under request code 2 to
 * PayOrderFragment.onActivityResult.
 */
package com.valdevik.yunmai.order;

import android.content.Context;
import android.content.Intent;

import com.valdevik.callback.ShareTarget;
import com.valdevik.webapp.ActivityOther;

class VoucherSelectCallback implements ShareTarget {
    final PayOrderFragment fragment;
    VoucherSelectCallback(PayOrderFragment host) {
        super();
        fragment = host;
    }

    @Override
    public void share(Context context, String text, String num, String content, String extra) {
        Intent i = new Intent(context, ActivityOther.class);
        i.putExtra("one", "22");
        // A num that is not an integer string makes Integer.valueOf throw NumberFormatException.
        i.putExtra("num", Integer.valueOf(num));
        i.putExtra("content", content);
        fragment.startActivityForResult(i, 2);
    }
    @Override
    public void onError(String s) {}
}
