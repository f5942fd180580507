/*
 * Opens ActiviyMyShopOther for the tapped fan and passes that entry's shop_id plus 28992424 as the
 * "result" extra.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActiviyMyShopOther;

class FansItemClickListener implements AdapterView.OnItemClickListener {

	final FansFragment fansFragment;

	FansItemClickListener(FansFragment fansFragment) {
		this.fansFragment = fansFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// For example, a shop_id of "7" is sent as "28992431"; a missing or non-numeric shop_id
		// makes Integer.valueOf throw.
		Intent intent = new Intent();
		// the shop id is passed on with a fixed offset
		String result = String.valueOf(Integer.valueOf(fansFragment.fans.get(position).get(
				"shop_id"))+28992424);
		intent.setClass(fansFragment.getActivity(), ActiviyMyShopOther.class);
		intent.putExtra("result", result);
		fansFragment.startActivity(intent);

	}
}
