/*
 * When the image in ChatSelectFragment is clicked, shows a new ShopListFragment in the grid_conten
 * container through the owner's showFragment.
 */
package com.valdevik.yunmai.order;

import android.view.View;

import com.valdevik.webapp.R;

class ServiceButtonListener implements android.view.View.OnClickListener {
    final ChatSelectFragment owner;

    ServiceButtonListener(ChatSelectFragment chatselectfragment) {
        this.owner = chatselectfragment;
    }

    @Override
    public void onClick(View view) {
        owner.showFragment(new ShopListFragment(), owner.getFragmentManager(), R.id.grid_conten);
    }
}
