/*
 * Forwards a tap on a title in the tab grid to BrandDetailFragment.selectTab, using the tapped
 * position as both the tab index and the page index.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.AdapterView;

class BrandDetailItemClickListener implements AdapterView.OnItemClickListener {
	final BrandDetailFragment fragment;
	BrandDetailItemClickListener(BrandDetailFragment brandDetailFragment) {
		this.fragment = brandDetailFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		fragment.selectTab(position);
	}

}
