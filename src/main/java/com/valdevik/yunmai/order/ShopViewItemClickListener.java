/*
 * Opens a screen for a tapped cell in ShopViewFragment's goods grid.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.ActivityStoreDetailed;

class ShopViewItemClickListener implements AdapterView.OnItemClickListener {
	final ShopViewFragment viewFragment;

	ShopViewItemClickListener(ShopViewFragment viewFragment) {
		this.viewFragment = viewFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A row with a goods_name opens the detail activity, passing the whole row map as list and
		// "8" as one. Any other row, such as an empty map, opens the other activity with "18"
		// instead.
		if(viewFragment.goodsList.get(position).get("goods_name") != null){
			Intent intent = new Intent(viewFragment.getActivity(), ActivityStoreDetailed.class);
			intent.putExtra("one", "8");
			intent.putExtra("list",  viewFragment.goodsList.get(position));
			viewFragment.startActivity(intent);
		}else {
			Intent intent = new Intent(viewFragment.getActivity(), ActivityOther.class);
			intent.putExtra("one", "18");
			viewFragment.startActivity(intent);
		}
	}
}
