/*
 * Click listener that BonusListFragment attaches to its add-to-cart button, keeping that fragment
 * as owner.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class AddCartClickListener implements View.OnClickListener {

	final BonusListFragment owner;

	AddCartClickListener(BonusListFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

	}
}
