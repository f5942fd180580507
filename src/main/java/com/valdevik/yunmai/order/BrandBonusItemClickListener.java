/*
 * Opens a store page from a BonusDetailFragment row. Only rows whose "two" value is "1" respond,
 * by showing a StoreIndexFragment built with the owner's social service in the grid_conten
 * container.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.R;

class BrandBonusItemClickListener implements AdapterView.OnItemClickListener {

	final BonusDetailFragment owner;

	BrandBonusItemClickListener(BonusDetailFragment owner){
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// A row without a "two" key throws here, since equals is called on the missing value.
		if (owner.items.get(position).get("two").equals("1")) {
			Fragment storeFragment = new StoreIndexFragment(
					owner.socialService);
			Bundle bundle = new Bundle();
			// The row's store_id is passed to StoreIndexFragment under the key "two".
			bundle.putString("two",
					owner.items.get(position).get("store_id"));
			storeFragment.setArguments(bundle);
			owner.showFragment(storeFragment, owner.getFragmentManager(),
					R.id.grid_conten);
		}

	}
}
