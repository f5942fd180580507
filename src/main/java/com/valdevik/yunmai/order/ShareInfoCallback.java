package com.valdevik.yunmai.order;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.f.a.b.d_2;

import org.json.JSONObject;

class ShareInfoCallback extends HttpCallback {
	
	final WalletFragment fragment;
	
	ShareInfoCallback(WalletFragment f1) {
		fragment = f1;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try {
			JSONObject json = new JSONObject(content);
			fragment.messageView.setText(json.getJSONObject("share_info").getString("desc"));
			fragment.titleView.setText(json.getJSONObject("share_info").getString("title"));
			d_2.a().a(PrefsUtil.getString2(fragment.q(), "shop_imag"), fragment.imageView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		if(fragment.q() != null) {
			Toast.makeText(fragment.q(), fragment.q().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
