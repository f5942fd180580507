/*
 * Fills the voucher page header from a JSON response: the share_info description and title go into
 * two text views, and a non-empty shop_info member_avatar URL is loaded as a round image. A failed
 * request shows a toast only while the fragment is attached to an activity.
 */
package com.valdevik.yunmai.order;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

class VoucherHeaderCallback extends HttpCallback {

    final MyVoucherFragment fragment;

    VoucherHeaderCallback(MyVoucherFragment voucherFragment2) {
        fragment = voucherFragment2;
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        // Fields are set one after another, so a missing key throws partway and leaves the earlier
        // views already updated; the exception is only printed.
        try {
            JSONObject jsonObject = new JSONObject(result);
            fragment.messageView.setText(jsonObject.getJSONObject("share_info")
                    .getString("desc"));
            fragment.titleView.setText(jsonObject.getJSONObject("share_info")
                    .getString("title"));
            // 圆形头像
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(360)).build();
            // An empty avatar string skips loading and leaves whatever the image view already
            // shows.
            if (!jsonObject.getJSONObject("shop_info").getString("member_avatar")
                    .equals("")) {
                ImageLoader.getInstance().displayImage(
                        jsonObject.getJSONObject("shop_info").getString("member_avatar"),
                        fragment.imageView, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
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
    }
}
