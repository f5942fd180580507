/*
 * Click handler for the store detail screen. When AppUtils.requireShopLogin accepts the hosting
 * activity, it starts ActivityOther with the extra "one" set to "12"; otherwise the click does
 * nothing.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;

import com.valdevik.webapp.ActivityOther;
import com.valdevik.yunmai.tool.AppUtils;

class ActivityOpenClickListener implements View.OnClickListener {

	final StoreDetailFragment storeDetailFragment;

	ActivityOpenClickListener(StoreDetailFragment storeDetailFragment) {
		this.storeDetailFragment = storeDetailFragment;
	}


	@Override
	public void onClick(View v) {
		if (AppUtils.requireShopLogin(storeDetailFragment.getActivity())) {
			Intent openintent=new Intent(storeDetailFragment.getActivity(), ActivityOther.class);
			openintent.putExtra("one", "12");
			storeDetailFragment.startActivity(openintent);

		}
	}
}
