/*
 * Opens the detailed store activity from the store home fragment, passing the string extras one=7
 * and two=1.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;

import com.valdevik.webapp.ActivityStoreDetailed;

class AllStoresClickListener implements View.OnClickListener {
	final StoreHomeFragment fragment;

	AllStoresClickListener(StoreHomeFragment storeHomeFragment) {
		this.fragment = storeHomeFragment;
	}

	@Override
	public void onClick(View view) {
		// Skipped when the fragment is detached, since the intent needs the hosting activity as
		// its context.
		if (fragment.getActivity() != null) {
			// 查看全部
			Intent intent = new Intent(fragment.getActivity(), ActivityStoreDetailed.class);
			intent.putExtra("one", "7");
			intent.putExtra("two", "1");
			fragment.startActivity(intent);	
		}
	}
}
