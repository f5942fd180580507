/*
 * Handles the reply to the receive-confirmation request and reaches the refund dialog through the
 * listener's fragment field. onStart shows the waiting layout, and both outcomes hide it again,
 * each step skipped while the fragment is being removed. When msg contains the marker string, it
 * toasts, passes the dialog's position to its listener and dismisses the dialog. Any other msg, or
 * unparsable JSON, gets the same toast. A transport failure shows the content_faile string
 * resource.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ConfirmReceiveCallback extends HttpCallback {
    final ConfirmReceiveListener clickListener;

    ConfirmReceiveCallback(ConfirmReceiveListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        if (!clickListener.fragment.isRemoving()) {
            clickListener.fragment.waitingLayout.setVisibility(View.GONE);
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.getString("msg").contains("成功")) {
                if (clickListener.fragment.getActivity() != null)
                    Toast.makeText(clickListener.fragment.getActivity(), "确认订单成功", Toast.LENGTH_SHORT).show();
                // A dialog the system rebuilt through the no-arg constructor has no listener.
                if (clickListener.fragment.listener != null)
                    clickListener.fragment.listener.onError(String.valueOf(clickListener.fragment.position));
                // Dismissal is skipped when removal is already under way, so the dialog is not
                // dismissed a second time.
                if (!clickListener.fragment.isRemoving()) {
                    clickListener.fragment.dismiss();
                }
            } else{
                if (clickListener.fragment.getActivity() != null)
                    Toast.makeText(clickListener.fragment.getActivity(), "支付密码错误", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply with no msg key also lands here and gets the same toast as the non-matching
            // branch.
            if (clickListener.fragment.getActivity() != null)
                Toast.makeText(clickListener.fragment.getActivity(), "支付密码错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        if (!clickListener.fragment.isRemoving()) {
            clickListener.fragment.waitingLayout.setVisibility(View.GONE);
        }
        if (clickListener.fragment.getActivity() != null) {
            Toast.makeText(clickListener.fragment.getActivity(), clickListener.fragment.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!clickListener.fragment.isRemoving()) {
            clickListener.fragment.waitingLayout.setVisibility(View.VISIBLE);
        }
    }
}
