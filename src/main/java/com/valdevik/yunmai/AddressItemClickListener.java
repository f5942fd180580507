/*
 * Handles a tap on a listed address: it marks that row as selected in the screen's adapter, then
 * returns the row to the caller and closes the screen.
 */
package com.valdevik.yunmai;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
    final ShowAddressActivity activity;

    AddressItemClickListener(ShowAddressActivity showAddressActivity) {
        this.activity = showAddressActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.adapter.setSelectedPosition(position);
        Intent intent = new Intent();
        // The caller reads the tapped index from the "position" extra, together with result code
        // 1.
        intent.putExtra("position", position);
        this.activity.setResult(1, intent);
        this.activity.finish();
    }
}
