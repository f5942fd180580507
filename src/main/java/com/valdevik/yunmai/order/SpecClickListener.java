/*
 * Passes a tap in the color grid to highlightItem with colorGrid and colorAdapter, the call
 * GoodsLoadCallback makes when a color matches the first skuId field.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.AdapterView;

class SpecClickListener implements AdapterView.OnItemClickListener {
    final StoreDetailFragment owner;

    SpecClickListener(StoreDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        this.owner.highlightItem(this.owner.colorGrid, this.owner.colorAdapter, position);
    }
}
