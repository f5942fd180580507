/*
 * Builds and sends the refund request once ImageSaveThread signals that its work is done. All
 * input comes from RefundDialog fields filled in onClick. An empty or null goodsId selects the
 * whole-order endpoint with refund_type 1; otherwise the per-goods endpoint is used with
 * refund_type 2 and goods_num. The request goes out through postWithDefaultClient with the
 * dialog's SubmitRefundCallback, which hides the progress bar when it finishes.
 */
package com.valdevik.yunmai.order;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.io.File;
import java.io.FileNotFoundException;

class SubmitRefundHandler extends Handler {
    final RefundDialog owner;

    SubmitRefundHandler(RefundDialog dialog) {
        this.owner = dialog;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void handleMessage(Message msg) {
        String url = "";
        RequestParams params = new RequestParams();
        if (owner.goodsId == null || owner.goodsId.equals("")) {
            url = "http://www.mall.example/mallshop/index.php?act=buyer_center&op=add_reback&app_name=android&order_id="
                    + owner.orderId;
            params.put("refund_type", "1");
        } else {
            url = "http://www.mall.example/mallshop/index.php?act=member_refund&op=add_refund&order_id=" + owner.orderId
                    + "&goods_id=" + owner.goodsId + "&app_name=android";
            params.put("refund_type", "2");
            params.put("goods_num", owner.goodsNum);
        }
        params.put("form_submit", "ok");
        params.put("refund_amount", owner.refundAmount);
        params.put("buyer_message", owner.buyerMessage);
        // The image is attached from the fixed path that saveBitmap writes to. If that file is
        // missing, params.put throws FileNotFoundException, and the method returns without sending
        // anything.
        if (owner.imagePath != null) {
            File uploadFile = new File(Environment.getExternalStorageDirectory()
                    .getPath() + "/.img_interim/three.jpg");
            try {
                params.put("refund_img", uploadFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // getDialog() is null once the dialog has gone. In that case the error is only
                // logged and the request is still skipped.
                if (owner.getDialog() != null) {
                    Toast.makeText(owner.getActivity(), "图片读取失败，请重新选择", Toast.LENGTH_SHORT).show();
                    // The progress bar is found again through the dialog's view, because the
                    // dialog's own field is private.
                    owner.getDialog().findViewById(R.id.fragment_refund_pb_waitting).setVisibility(View.GONE);
                }
                return;
            }
        }

        ShopApi.postWithDefaultClient(owner.getActivity(), url, params, owner.new SubmitRefundCallback());
    }
}
