/*
 * List item handler on StoreHomeFragment that starts ActivityStoreDetailed with "one" set to "4"
 * and the clicked store's entry under "list".
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActivityStoreDetailed;

class StoreListItemClickListener implements AdapterView.OnItemClickListener {

	final StoreHomeFragment owner;

	StoreListItemClickListener(StoreHomeFragment owner){
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(owner.getActivity(),ActivityStoreDetailed.class);
		intent.putExtra("one", "4");
		// position indexes owner.storeItems directly, so the list must show storeItems in the same
		// order.
		intent.putExtra("list",(owner.storeItems.get(position)));
		owner.startActivity(intent);

	}
}
