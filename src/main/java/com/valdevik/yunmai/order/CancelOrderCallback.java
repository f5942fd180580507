/*
 * Handles the server reply to the cancel request sent by SubmitCancelListener, and reaches the
 * dialog through owner.owner. Each callback hides the dialog's waiting layout unless the fragment
 * is being removed. A reply whose msg contains 成功 dismisses the dialog, shows a toast and passes
 * the list position to the dialog's listener. Any other reply, JSON that fails to parse, or a
 * transport failure shows the shared content_faile string instead.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class CancelOrderCallback extends HttpCallback {
    final SubmitCancelListener owner;

    CancelOrderCallback(SubmitCancelListener listener) {
        this.owner = listener;
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        // The removal guard keeps the callback from touching the views of a dialog that is already
        // being torn down when a late reply arrives.
        if (!owner.owner.isRemoving()) {
            owner.owner.waitingLayout.setVisibility(View.GONE);
        }
        // The flag stays false when msg lacks 成功 or when parsing throws, so both cases fall
        // through to the failure toast at the end.
        boolean cancelled = false;
        try {
            JSONObject job = new JSONObject(result);
            String status = job.getString("msg");
            if (status.contains("成功")) {
                cancelled = true;
                if (!owner.owner.isRemoving()) {
                    owner.owner.dismiss();
                }
                // getActivity() returns null once the fragment is detached, and the toast needs a
                // Context, so the toast is skipped then.
                if (owner.owner.getActivity() != null) {
                    Toast.makeText(owner.owner.getActivity(), "删除订单成功", Toast.LENGTH_SHORT)
                            .show();
                }
                // A dialog the system rebuilt through the no-arg constructor has no listener.
                if (owner.owner.orderActionListener != null) {
                    // The position goes out as a string; for example, orderPosition 3 becomes "3".
                    owner.owner.orderActionListener.onError(String
                            .valueOf(owner.owner.orderPosition));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The failure toast is reached only when the success branch did not run.
        if (!cancelled && owner.owner.getActivity() != null) {
            String msg = owner.owner.getActivity().getResources()
                    .getString(R.string.content_faile);
            Toast.makeText(owner.owner.getActivity(), msg, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        if (!owner.owner.isRemoving()) {
            owner.owner.waitingLayout.setVisibility(View.GONE);
        }
        if (owner.owner.getActivity() != null) {
            String msg = owner.owner.getActivity().getResources()
                    .getString(R.string.content_faile);
            Toast.makeText(owner.owner.getActivity(), msg, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (!owner.owner.isRemoving()) {
            owner.owner.waitingLayout.setVisibility(View.GONE);
        }
    }
}
