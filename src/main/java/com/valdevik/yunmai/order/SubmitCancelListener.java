/*
 * Sends the cancel request when the dialog's confirm button is tapped. A visible reasonEdit means
 * the fourth radio was chosen, so its typed text goes as state_info1 beside a fixed state_info;
 * otherwise the copied radio label goes as state_info. It adds the order id and fixed form fields,
 * shows the waiting layout and posts through ShopApi.requestMulti. The CancelOrderCallback it
 * passes holds this listener, which it uses to reach back to the dialog.
 */
package com.valdevik.yunmai.order;

import android.view.View;

import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

class SubmitCancelListener implements View.OnClickListener {
    final CancelOrderDialog owner;

    SubmitCancelListener(CancelOrderDialog dialog) {
        this.owner = dialog;
    }

    @SuppressWarnings("static-access")
    @Override
    public void onClick(View v) {
        RequestParams params = new RequestParams();
        // VISIBLE is read through the instance, which is what the static-access suppression above
        // covers.
        if (owner.reasonEdit.getVisibility() == owner.reasonEdit.VISIBLE) {
            params.put("state_info", "其他");
            params.put("state_info1", owner.reasonEdit.getText().toString()
                    .trim());
        } else {
            params.put("state_info", owner.reasonEdit.getText().toString()
                    .trim());
        }

        // CancelOrderCallback hides the overlay again in every outcome.
        owner.waitingLayout.setVisibility(View.VISIBLE);
        params.put("order_id", owner.orderId);
        params.put("state_type", "order_cancel");
        params.put("form_submit", "ok");
        final String url = "http://www.mall.example/mallshop/index.php?act=apps&op=order_cancle&app_name=android";
        ShopApi.requestMulti(owner.getActivity(), url, params,
                new CancelOrderCallback(this));
    }
}
