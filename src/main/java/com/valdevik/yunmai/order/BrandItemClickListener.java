/*
 * Handles a tap on a brand tab. It reloads the brand image grid using the id under the one key of
 * the tapped title entry, then moves the tab highlight.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.AdapterView;

class BrandItemClickListener implements AdapterView.OnItemClickListener {
	final BrandFragment fragment;
	BrandItemClickListener(BrandFragment brandFragment) {
		this.fragment = brandFragment;
	}
		
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.loadBrandData("http://mall.example/shop/index.php?act=apps&op=brand_img&app_name=android", fragment.titleItems.get(position).get("one"));
		fragment.selectTab(position);
	}

}
