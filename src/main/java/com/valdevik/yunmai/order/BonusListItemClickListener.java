/*
 * Item-click listener that BonusListFragment sets on its list, keeping that fragment as owner.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.AdapterView;

class BonusListItemClickListener implements AdapterView.OnItemClickListener {

	final BonusListFragment owner;

	BonusListItemClickListener(BonusListFragment owner){
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			final int position, long id) {
	}
}
