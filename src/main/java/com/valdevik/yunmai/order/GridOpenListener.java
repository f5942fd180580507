/*
 * On any item click, opens a new FriendSelectFragment in grid_conten. The clicked position and
 * view are ignored.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.R;

class GridOpenListener implements AdapterView.OnItemClickListener {
    final FriendSelectFragment owner;

    GridOpenListener(FriendSelectFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        owner.showFragment(new FriendSelectFragment(), owner.getFragmentManager(), R.id.grid_conten);
    }
}
