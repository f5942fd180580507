/*
 * Opens a store page from a voucher list row: only rows whose two entry equals 1 react, setting
 * the title to 直营店 and showing a StoreIndexFragment for that row's store_id in the grid_conten
 * container.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.R;

class VoucherListItemClickListener implements
        android.widget.AdapterView.OnItemClickListener {

    final VoucherStateFragment fragment;

    VoucherListItemClickListener(
            VoucherStateFragment voucherListFragment4) {
        fragment = voucherListFragment4;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Every row needs a two entry, since equals is called on the looked-up value.
        if (fragment.items.get(position).get("two").equals("1")) {
            fragment.titleView.setText("直营店");
            Fragment storeFragment = new StoreIndexFragment(fragment.socialService);
            Bundle args = new Bundle();
            args.putString("two", fragment.items.get(position).get("store_id"));
            storeFragment.setArguments(args);
            fragment.showFragment(storeFragment, fragment.getParentFragment().getFragmentManager(), R.id.grid_conten);
        }

    }
}
