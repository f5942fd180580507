/*
 * Click listener that opens the zbar CaptureActivity scanner screen from MainActivity with a plain
 * intent, expecting no result back.
 */
package com.valdevik.yunmai;

import android.content.Intent;
import android.view.View;

import com.zbar.lib.CaptureActivity;

class ScanClickListener implements View.OnClickListener{
	final MainActivity owner;
	ScanClickListener(MainActivity owner) {
		this.owner=owner;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner, CaptureActivity.class);
		owner.startActivity(intent);
	}
}
