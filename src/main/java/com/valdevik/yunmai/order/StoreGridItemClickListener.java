/*
 * Grid item handler on StoreHomeFragment that starts ActivityStoreDetailed with the same "one"
 * value as StoreDetailClickListener.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActivityStoreDetailed;

class StoreGridItemClickListener implements AdapterView.OnItemClickListener {

	final StoreHomeFragment owner;

	StoreGridItemClickListener(StoreHomeFragment owner){
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent(owner.getActivity(),ActivityStoreDetailed.class);
		intent.putExtra("one", "10");
		// The grid position is shifted by three, so position 0 sends 3 and position 2 sends 5,
		// while StoreDetailClickListener sends 6.
		intent.putExtra("two", position + 3);
		owner.startActivity(intent);

	}
}
