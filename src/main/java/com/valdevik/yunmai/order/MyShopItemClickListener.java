/*
 * Opens the store detail screen for a tapped goods entry. It passes the entry's map as the list
 * extra, sent as a Serializable HashMap, and the string 4 as the one extra.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActivityStoreDetailed;

class MyShopItemClickListener implements AdapterView.OnItemClickListener {
	final MyShopFragment fragment;
	MyShopItemClickListener(MyShopFragment myShopFragment) {
		this.fragment = myShopFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent detail = new Intent(fragment.getActivity(), ActivityStoreDetailed.class);
		detail.putExtra("one", "4");
		detail.putExtra("list", fragment.items.get(position));
		fragment.startActivity(detail);
	}

}
