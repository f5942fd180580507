/*
 * Pager adapter driven by owner.titleList. The page count is the list size, and each page is a new
 * ImagePreviewFragment built from the item's "one" value.
 */
package com.valdevik.yunmai.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class ImagePagerAdapter extends FragmentPagerAdapter {
    final StoreDetailFragment owner;

    ImagePagerAdapter(StoreDetailFragment fragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.owner = fragment;
    }

    @Override
    public int getCount() {
        // The pager only sees a refilled list after notifyDataSetChanged, which GoodsLoadCallback
        // mode 1 calls.
        return this.owner.titleList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return new ImagePreviewFragment(this.owner.titleList.get(position).get("one"));
    }
}
