/*
 * Passes a tap in the size grid to highlightItem with sizeGrid and sizeAdapter, the same call
 * GoodsLoadCallback makes when a size matches the second skuId field.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.AdapterView;

class SecondSpecClickListener implements AdapterView.OnItemClickListener {
    final StoreDetailFragment owner;

    SecondSpecClickListener(StoreDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        this.owner.highlightItem(this.owner.sizeGrid, this.owner.sizeAdapter, position);
    }
}
