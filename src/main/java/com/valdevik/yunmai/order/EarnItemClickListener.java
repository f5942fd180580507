/*
 * Forwards a tab cell click to EarnFragment.selectTab, using the cell position as both the tab and
 * the page index.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.AdapterView;

class EarnItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final EarnFragment owner;

	EarnItemClickListener(EarnFragment earnfragment) {
		owner = earnfragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		owner.selectTab(i);
	}
}
