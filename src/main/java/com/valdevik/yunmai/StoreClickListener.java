/*
 * Opens ActivityStoreDetailed from the main screen.
 */
package com.valdevik.yunmai;

import android.content.Intent;
import android.view.View;

import com.valdevik.webapp.ActivityStoreDetailed;

class StoreClickListener implements View.OnClickListener {
	final MainActivity mainActivity;

	StoreClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(mainActivity, ActivityStoreDetailed.class);
		// Both extras are strings here, so the receiver must read "two" as a string, unlike the
		// int that MainItemClickListener puts under that key.
		intent.putExtra("one", "7");
		intent.putExtra("two", "1");
		mainActivity.startActivity(intent);
	}
}
