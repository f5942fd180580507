/*
 * Opens ActivityOther for a tapped buyer title, passing "3" under the extra one and the tapped
 * position under two.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActivityOther;

class BuysItemClickListener implements AdapterView.OnItemClickListener {

	final BuysFragment buysFragment;

	BuysItemClickListener(BuysFragment buysFragment) {
		this.buysFragment = buysFragment;
	}

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(this.buysFragment.getActivity(), ActivityOther.class);
        intent.putExtra("one", "3");
        // position is stored as an int extra, while the one extra is a String, so the receiver
        // must read each with the matching type.
        intent.putExtra("two", position);
        this.buysFragment.startActivity(intent);
    }

}
