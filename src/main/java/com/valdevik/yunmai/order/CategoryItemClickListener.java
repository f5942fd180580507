/*
 * Routes taps on a five-row list to content screens: rows 0 to 3 each open a HelpFragment whose
 * page type is the position plus one, and row 4 opens a ContactOurFragment. Every screen goes
 * through the owning MessageListFragment's showFragment with the grid_conten container, so that
 * method decides how the fragments are swapped in.
 */
package com.valdevik.yunmai.order;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.R;

class CategoryItemClickListener implements AdapterView.OnItemClickListener{
	final MessageListFragment owner;

	CategoryItemClickListener(MessageListFragment owner){
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Fragment fragment = new Fragment();
		ContactOurFragment contactFragment;
		// Positions above 4 match no case, so such a tap does nothing.
		switch(position){
		// Position 0 maps to page type 1, and rows 1 to 3 keep the same shift by one, ending at
		// page type 4.
		case 0:
			fragment = new HelpFragment();
			((HelpFragment)fragment).setPageType(1);
			owner.showFragment(fragment, owner.getFragmentManager(), R.id.grid_conten);
			break;
		case 1:
			fragment = new HelpFragment();
			((HelpFragment)fragment).setPageType(2);
			owner.showFragment(fragment, owner.getFragmentManager(), R.id.grid_conten);
			break;
		case 2:
			fragment = new HelpFragment();
			((HelpFragment)fragment).setPageType(3);
			owner.showFragment(fragment, owner.getFragmentManager(), R.id.grid_conten);
			break;
		case 3:
			fragment = new HelpFragment();
			((HelpFragment)fragment).setPageType(4);
			owner.showFragment(fragment, owner.getFragmentManager(), R.id.grid_conten);
			break;
		case 4:
			contactFragment = new ContactOurFragment();
			owner.showFragment(contactFragment, owner.getFragmentManager(), R.id.grid_conten);
			break;
		}
	}

}
