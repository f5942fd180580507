package com.valdevik.yunmai.order;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.f.a.b.c_2;
import com.f.a.b.d_2;

import org.json.JSONObject;

class ShopInfoCallback2 extends HttpCallback {

    final VoucherFragment2 fragment;

    ShopInfoCallback2(VoucherFragment2 voucherFragment2) {
        fragment = voucherFragment2;
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            fragment.messageView.setText(jsonObject.getJSONObject("share_info")
                    .getString("desc"));
            fragment.titleView.setText(jsonObject.getJSONObject("share_info")
                    .getString("title"));
            // 圆形头像
            c_2 options = new c_2.a_2()
                    .a(new com.f.a.b.c.c(360)).d();
            if (!jsonObject.getJSONObject("shop_info").getString("member_avatar")
                    .equals("")) {
                d_2.a().a(
                        jsonObject.getJSONObject("member_info").getString("member_avatar"),
                        fragment.imageView, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        if (fragment.q() != null) {
            Toast.makeText(
                    fragment.q(),
                    fragment.q().getResources()
                            .getString(R.string.content_faile),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
