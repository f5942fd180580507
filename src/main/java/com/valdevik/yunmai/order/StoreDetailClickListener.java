/*
 * Click handler on StoreHomeFragment that starts ActivityStoreDetailed with extra "one" as the
 * string "10" and extra "two" as the int 6.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;

import com.valdevik.webapp.ActivityStoreDetailed;

class StoreDetailClickListener implements View.OnClickListener {

	final StoreHomeFragment owner;

	StoreDetailClickListener(StoreHomeFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.getActivity(),ActivityStoreDetailed.class);
		intent.putExtra("one", "10");
		// This is the same extra that StoreGridItemClickListener fills with position + 3.
		intent.putExtra("two", 6);
		owner.startActivity(intent);

	}
}
