/*
 * Opens the store detail screen for a tapped goods row, passing the row's map under list and the
 * marker one set to 4.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActivityStoreDetailed;

class StoreDetailItemClickListener implements AdapterView.OnItemClickListener {

    final StoreIndexFragment fragment;

    StoreDetailItemClickListener(StoreIndexFragment storeDetailFragment2) {
        fragment = storeDetailFragment2;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent detailIntent = new Intent(fragment.getActivity(), ActivityStoreDetailed.class);
        detailIntent.putExtra("one", "4");
        // Position indexes goods directly, so goods must hold the rows in adapter order.
        detailIntent.putExtra("list", fragment.goods.get(position));
        fragment.startActivity(detailIntent);
    }
}
