/*
 * Receives the voucher list for VoucherStateFragment. A successful response is parsed by
 * XmlResponseParser and appended to the fragment's items, and then the adapter is told to redraw.
 * Parse errors and failed requests both show the same toast, only while the fragment has an
 * activity, and onFinish hides the progress bar.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

class VoucherStateCallback extends HttpCallback {

    final VoucherStateFragment fragment;

    VoucherStateCallback(VoucherStateFragment voucherListFragment4) {
        this.fragment = voucherListFragment4;
    }

    @Override
    public void onSuccess(String strMsg) {
        super.onSuccess(strMsg);
        try {
            // Items are appended rather than replaced, so each response adds to what the list
            // already holds.
            fragment.items.addAll(XmlResponseParser.parseVoucherList(strMsg));
            fragment.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            if (fragment.getActivity() != null) {
                Toast.makeText(
                        fragment.getActivity(),
                        fragment.getActivity().getResources()
                                .getString(R.string.content_faile),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        if (fragment.getActivity() != null) {
            Toast.makeText(
                    fragment.getActivity(),
                    fragment.getActivity().getResources()
                            .getString(R.string.content_faile),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.progressBar.setVisibility(View.GONE);
    }
}
