/*
 * Opens ActivityOther for a tapped account menu item, passing "2" under one and the position under
 * two. Position 6 does nothing.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActivityOther;

class StoreManagerItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * The field is typed as NavigationFragment, so any such fragment can host this listener; only
	 * getActivity and startActivity are called on it.
	 */
	final NavigationFragment storeManagerFragment;

	StoreManagerItemClickListener(NavigationFragment storeManagerFragment) {
		this.storeManagerFragment = storeManagerFragment;
	}

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Only position 6 is excluded; all other positions, including those past 6, open the
        // activity.
        if (position != 6) {
            Intent intent = new Intent(this.storeManagerFragment.getActivity(), ActivityOther.class);
            intent.putExtra("one", "2");
            intent.putExtra("two", position);
            this.storeManagerFragment.startActivity(intent);

        }
    }

}
