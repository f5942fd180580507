/*
 * Handles the shop list reply for BonusSendFragment: the body is parsed by
 * XmlResponseParser.parseIntroList, appended to the owner's items and shown through its adapter,
 * while a parse error or a request failure shows the content_faile toast.
 */
package com.valdevik.yunmai.order;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

import java.util.HashMap;
import java.util.List;

class BonusSendCallback extends HttpCallback{
	final BonusSendFragment owner;
	BonusSendCallback(BonusSendFragment owner){
		this.owner=owner;
	}
	@Override
	public void onSuccess(String response) {
		super.onSuccess(response);
		try {
			List<HashMap<String, String>> more = XmlResponseParser.parseIntroList(response);
			owner.items.addAll(more);
			owner.adapter.notifyDataSetChanged();
		}catch(Exception e){
			e.printStackTrace();
			// getActivity() returns null once the fragment is detached, so the toast is skipped
			// instead of failing.
			if(owner.getActivity()!=null){
				Toast.makeText(owner.getActivity(), owner.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
			}
		}
	}
	@Override
	public void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		if(owner.getActivity()!=null){
			Toast.makeText(owner.getActivity(), owner.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	public void onFinish() {
		super.onFinish();
	}
}
