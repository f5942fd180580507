/*
 * Sends the receive confirmation for the refund dialog's order once its text field holds something
 * after trimming. The trimmed text goes out as the password parameter alongside the dialog's
 * orderId.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

class ConfirmReceiveListener implements View.OnClickListener {
    final RefundDialogFragment fragment;

    ConfirmReceiveListener(RefundDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 密码为空
        if (fragment.companyEdit.getText().toString().trim().equals("")) {
            Toast.makeText(fragment.getActivity(), "请完善信息后再提交", Toast.LENGTH_SHORT).show();
        } else {
            RequestParams params = new RequestParams();
            params.put("password",fragment.companyEdit.getText().toString().trim());
            // The waiting layout is shown before the call; ConfirmReceiveCallback.onStart shows it
            // again, and its result handlers hide it.
            fragment.waitingLayout.setVisibility(View.VISIBLE);
            params.put("order_id",fragment.orderId);
            ShopApi.requestPost(fragment.getActivity(), "http://www.mall.example/shop/index.php?act=apps&op=receive&state_type=order_receive&app_name=android", params, new ConfirmReceiveCallback(this));

        }
    }
}
