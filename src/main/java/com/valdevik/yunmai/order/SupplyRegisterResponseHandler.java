/*
 * Shows the outcome of the supplier registration POST. A resultcode of "200" gets one toast and
 * any other code gets another. Bad JSON and failed requests show the content_faile string, but
 * only while the dialog fragment has an activity.
 */
package com.valdevik.yunmai.order;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONObject;

class SupplyRegisterResponseHandler extends HttpCallback {

	final SupplyRegisterListener listener;

	SupplyRegisterResponseHandler(SupplyRegisterListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try {
			JSONObject json = new JSONObject(content);
			// getString throws when resultcode is missing, which routes the reply to the catch
			// block.
			if(json.getString("resultcode").equals("200"))
			{
				Toast.makeText(listener.fragment.getActivity(), "注册成功", Toast.LENGTH_SHORT)
				.show();
			}else
			{
				Toast.makeText(listener.fragment.getActivity(), "用户名已经注册，请重试", Toast.LENGTH_SHORT)
				.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// getActivity is null once the fragment is detached, so the toast is skipped then.
			if (listener.fragment.getActivity() != null) {
				Toast.makeText(
						listener.fragment.getActivity(),
						listener.fragment.getActivity().getResources().getString(R.string.content_faile),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		if (listener.fragment.getActivity() != null) {
			Toast.makeText(listener.fragment.getActivity(),
					listener.fragment.getActivity().getResources().getString(R.string.content_faile),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

}
