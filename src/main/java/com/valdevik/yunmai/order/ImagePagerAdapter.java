package com.valdevik.yunmai.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.r;
import android.support.v4.app.z;

class ImagePagerAdapter extends z {
    final StoreDetailFragment owner;

    ImagePagerAdapter(StoreDetailFragment fragment, r fragmentManager) {
        super(fragmentManager);
        this.owner = fragment;
    }

    @Override
    public int b() {
        return this.owner.titleList.size();
    }

    @Override
    public Fragment a(int position) {
        return new ImagePreviewFragment(this.owner.titleList.get(position).get("one"));
    }
}
