/*
 * Appends one parsed server list to BrandFragment, choosing the target list by the flag given at
 * construction. Parse errors are printed and the lists are left as they were; request failures
 * show nothing.
 */
package com.valdevik.yunmai.order;

import android.view.Gravity;

import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.AppUtils;
import com.valdevik.yunmai.tool.XmlResponseParser;

class BrandListCallback extends HttpCallback {
	final BrandFragment fragment;
	/**
	 * True fills the tab row; false fills the picture list.
	 */
	private final boolean loadTitles;
	BrandListCallback(BrandFragment brandFragment, boolean list) {
		this.fragment = brandFragment;
		this.loadTitles = list;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try {
			if(loadTitles){
				// addAll appends, so loading the tabs again would add the same tabs a second time.
				fragment.titleItems.addAll(XmlResponseParser.parseBrandList(content));
				fragment.titleAdapter.notifyDataSetChanged();
				// Lays out the tab grid again using the number of tabs now loaded, passing 80 and
				// Gravity.CENTER to AppUtils.layoutGridByCount.
				AppUtils.layoutGridByCount(fragment.getActivity(), fragment.titleItems.size(), fragment.titleGrid, 80, Gravity.CENTER);
			} else {
				fragment.picItems.addAll(XmlResponseParser.parseAdvList(content));
				fragment.brandPicAdapter.notifyDataSetChanged();
			}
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
