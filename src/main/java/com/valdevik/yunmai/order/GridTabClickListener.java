/*
 * Passes a tap on a title grid cell to the owner's selectTitle, the same method PageChangeListener
 * calls when a page is selected.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.AdapterView;

class GridTabClickListener implements AdapterView.OnItemClickListener {
    final StoreDetailFragment owner;

    GridTabClickListener(StoreDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        this.owner.selectTitle(position);
    }
}
