/*
 * Opens ActivityStoreDetailed when a brand grid cell is clicked, passing "6" under "one" and the
 * clicked position under "two"; the fragment's activity must be attached to serve as the Intent's
 * context.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActivityStoreDetailed;

class BrandGridItemClickListener implements AdapterView.OnItemClickListener {
	final StoreHomeFragment fragment;

	BrandGridItemClickListener(StoreHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Intent intent = null;
		intent = new Intent(fragment.getActivity(), ActivityStoreDetailed.class);
		intent.putExtra("one", "6");
		intent.putExtra("two", position);
		fragment.startActivity(intent);
	}
}
