/*
 * Click listener for BrandFragment's image grid that does nothing, so taps on brand images have no
 * effect.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.AdapterView;

class EmptyItemClickListener implements AdapterView.OnItemClickListener {
	final BrandFragment fragment;
	EmptyItemClickListener(BrandFragment brandFragment) {
		this.fragment = brandFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

}
