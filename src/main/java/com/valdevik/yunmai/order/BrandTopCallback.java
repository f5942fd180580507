/*
 * Replaces BrandFragment's brand image list with the parsed reply. The list is cleared before
 * parsing, so a reply that fails to parse leaves imageItems empty without notifying the adapter. A
 * request failure leaves the list untouched.
 */
package com.valdevik.yunmai.order;

import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

class BrandTopCallback extends HttpCallback {
	final BrandFragment fragment;
	BrandTopCallback(BrandFragment brandFragment) {
		this.fragment = brandFragment;
	}
		
	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try {
			fragment.imageItems.clear();
			fragment.imageItems.addAll(XmlResponseParser.parseBrandPicList(fragment.getActivity(), content));
			fragment.brandImageAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
	}
	 
	@Override
	public void onFinish() {
		super.onFinish();
	}

}
