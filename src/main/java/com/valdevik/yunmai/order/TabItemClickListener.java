/*
 * Maps a tapped grid position to a new fragment and has the owning AllItemsFragment show it in the
 * R.id.grid_conten container through its fragment manager. Each tap builds a fresh instance.
 */
package com.valdevik.yunmai.order;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.R;

/**
 * Handles item clicks on the grid.
 */
class TabItemClickListener implements AdapterView.OnItemClickListener {
    final AllItemsFragment owner;

    TabItemClickListener(AllItemsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        Fragment target = null;
        // Positions 0 to 5 each map to one fragment: position 2 receives the owner's socialService
        // and position 4 a plain support Fragment. Any other position leaves target null.
        switch (position) {
            case 0:
                target = new BuysFragment();
                break;
            case 1:
                target = new StoreFragment();
                break;
            case 2:
                target = new BrandFragment(owner.socialService);
                break;
            case 3:
                target = new BuyFragment();
                break;
            case 4:
                target = new Fragment();
                break;
            case 5:
                target = new WalletFragment();
                break;
        }
        // target is passed as is, so showFragment receives null for a position outside 0 to 5.
        owner.showFragment(target, owner.getFragmentManager(), R.id.grid_conten);
    }
}
