/*
 * Fills WalletFragment's share card from a JSON response. From the share_info object, desc goes to
 * messageView and title to titleView. The image stored under the shop_imag preference is then
 * loaded into imageView. A network failure shows the content_faile toast while the fragment has an
 * activity.
 */
package com.valdevik.yunmai.order;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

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
			// If share_info or desc is missing, the exception also skips the title and the image.
			fragment.messageView.setText(json.getJSONObject("share_info").getString("desc"));
			fragment.titleView.setText(json.getJSONObject("share_info").getString("title"));
			// The image URL comes from local preferences, not from the response.
			ImageLoader.getInstance().displayImage(PrefsUtil.getString2(fragment.getActivity(), "shop_imag"), fragment.imageView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		if(fragment.getActivity() != null) {
			Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
