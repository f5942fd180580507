/*
 * Opens another shop's page when a partner is tapped. An id derived from the row's shop_id is
 * passed as the "result" extra.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActiviyMyShopOther;

class PartnerItemClickListener implements AdapterView.OnItemClickListener {

	final PartnerFragment fragment;

	PartnerItemClickListener(PartnerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Integer.valueOf throws NumberFormatException if shop_id is missing or not numeric.
		int shopId = Integer.valueOf(fragment.partners.get(position).get("shop_id"));
		Intent intent = new Intent();
		// The int sum is computed before conversion to text, so a shop_id of 5 becomes "28992429".
		String member_id = shopId + 28992424 + "";
		intent.setClass(fragment.getActivity(), ActiviyMyShopOther.class);
		intent.putExtra("result", member_id);
		fragment.startActivity(intent);
	}

}
